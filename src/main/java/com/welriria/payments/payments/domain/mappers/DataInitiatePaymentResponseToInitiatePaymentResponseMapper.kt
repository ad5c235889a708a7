/*
 * Builds the domain outcome of initiating a payment. The success flag and action pass through
 * unchanged, and a new DataResultCodeToResultCodeMapper converts the result code on each call.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataInitiatePaymentResponse
import com.welriria.payments.payments.domain.entities.InitiatePaymentResponse

internal class DataInitiatePaymentResponseToInitiatePaymentResponseMapper :
    Mapper<DataInitiatePaymentResponse, InitiatePaymentResponse>() {
    override fun map(value: DataInitiatePaymentResponse) = InitiatePaymentResponse(
        isSuccess = value.isSuccess,
        resultCode = DataResultCodeToResultCodeMapper().map(value.resultCode),
        action = value.action
    )
}
