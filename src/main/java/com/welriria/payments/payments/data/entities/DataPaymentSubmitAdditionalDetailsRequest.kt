/*
 * Wraps Adyen additional details, held as one string, for a submit-details request.
 */
package com.welriria.payments.payments.data.entities

data class DataPaymentSubmitAdditionalDetailsRequest(
    val adyenAdditionalDetails: String
)
