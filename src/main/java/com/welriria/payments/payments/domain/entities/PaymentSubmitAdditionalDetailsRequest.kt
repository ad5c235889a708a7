/*
 * Carries the additional payment details as a single raw string field.
 */
package com.welriria.payments.payments.domain.entities

data class PaymentSubmitAdditionalDetailsRequest(
    val adyenAdditionalDetails: String
)
