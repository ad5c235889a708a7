/*
 * Carries only the result code given back for submitted additional details.
 */
package com.welriria.payments.payments.data.entities

data class DataPaymentSubmitAdditionalDetailsResponse(
    val resultCode: DataResultCode
)
