/*
 * Wraps the data-layer additional-details payload in the API request type, passing
 * adyenAdditionalDetails through.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentSubmitAdditionalDetailsRequest
import com.welriria.payments.payments.data.entities.DataPaymentSubmitAdditionalDetailsRequest

class DataPaymentSubmitAdditionalDetailsRequestToApiPaymentSubmitAdditionalDetailsRequestMapper :
    Mapper<DataPaymentSubmitAdditionalDetailsRequest, ApiPaymentSubmitAdditionalDetailsRequest>() {

    /**
     * No check or conversion happens here, so the field reaches the API request exactly as the
     * caller set it.
     */
    override fun map(value: DataPaymentSubmitAdditionalDetailsRequest) =
        ApiPaymentSubmitAdditionalDetailsRequest(
            adyenAdditionalDetails = value.adyenAdditionalDetails
        )
}
