/*
 * Wraps the Adyen response as a parsed Gson JsonObject, so its nested fields stay structured
 * instead of arriving as one escaped string.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPaymentAdditionalDetails(
    @Expose
    @SerializedName(ADYEN_RESPONSE_VALUE)
    val adyenPaymentResponse: JsonObject
) {
    companion object {
        private const val ADYEN_RESPONSE_VALUE = "adyenPaymentResponse"
    }
}
