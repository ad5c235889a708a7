/*
 * Builds the additional-details response by reading resultCode out of the payment reply and
 * mapping it to a DataResultCode.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentAdditionalDetails
import com.welriria.payments.payments.data.entities.DataPaymentSubmitAdditionalDetailsResponse
import org.json.JSONObject

class ApiPaymentAdditionalDetailsToDataPaymentSubmitAdditionalDetailsResponseMapper :
    Mapper<ApiPaymentAdditionalDetails, DataPaymentSubmitAdditionalDetailsResponse>() {

    override fun map(value: ApiPaymentAdditionalDetails): DataPaymentSubmitAdditionalDetailsResponse {

        // Calling toString gives text whatever the reply's type, which JSONObject then parses
        // again; that parsing throws JSONException if the text isn't a JSON object.
        val adyenPaymentResponse = value.adyenPaymentResponse.toString()
        val adyenJson = JSONObject(adyenPaymentResponse)

        // A missing resultCode reaches the mapper as an empty string from optString.
        return DataPaymentSubmitAdditionalDetailsResponse(
            resultCode = StringToDataResultCodeMapper()
                .map(adyenJson.optString("resultCode"))
        )
    }
}
