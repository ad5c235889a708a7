/*
 * Holds only the ResultCode that answers an additional-details submission.
 */
package com.welriria.payments.payments.domain.entities

data class PaymentSubmitAdditionalDetailsResponse(
    val resultCode: ResultCode
)
