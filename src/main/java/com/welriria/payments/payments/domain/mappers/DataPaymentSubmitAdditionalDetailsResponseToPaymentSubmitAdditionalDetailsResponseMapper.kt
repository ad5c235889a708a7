/*
 * Converts the data-layer response to submitted additional payment details into the domain form,
 * which carries only the result code translated by the result code mapper.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataPaymentSubmitAdditionalDetailsResponse
import com.welriria.payments.payments.domain.entities.PaymentSubmitAdditionalDetailsResponse

internal class DataPaymentSubmitAdditionalDetailsResponseToPaymentSubmitAdditionalDetailsResponseMapper :
    Mapper<DataPaymentSubmitAdditionalDetailsResponse, PaymentSubmitAdditionalDetailsResponse>() {

    override fun map(value: DataPaymentSubmitAdditionalDetailsResponse): PaymentSubmitAdditionalDetailsResponse {
        // A new result code mapper is built on each call.
        return PaymentSubmitAdditionalDetailsResponse(
            resultCode = DataResultCodeToResultCodeMapper().map(value.resultCode)
        )
    }
}
