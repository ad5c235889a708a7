/*
 * Turns an initiate-payment API reply into the data-layer response: the embedded payment JSON
 * string is parsed, its resultCode is mapped to a DataResultCode, and its action object is passed
 * through.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiInitiatePayment
import com.welriria.payments.payments.data.entities.DataInitiatePaymentResponse
import org.json.JSONObject

class ApiInitiatePaymentToDataInitiatePaymentResponseMapper :
    Mapper<ApiInitiatePayment, DataInitiatePaymentResponse>() {
    override fun map(value: ApiInitiatePayment): DataInitiatePaymentResponse {
        // JSONObject throws JSONException on text that isn't a JSON object; optString yields an
        // empty string for a missing resultCode, and optJSONObject yields null for a missing or
        // non-object action.
        val adyenPaymentJson = JSONObject(value.adyenPaymentResponse)
        return DataInitiatePaymentResponse(
            isSuccess = value.isSuccess,
            resultCode = StringToDataResultCodeMapper().map(
                adyenPaymentJson.optString("resultCode")
            ),
            action = adyenPaymentJson.optJSONObject("action")
        )
    }
}
