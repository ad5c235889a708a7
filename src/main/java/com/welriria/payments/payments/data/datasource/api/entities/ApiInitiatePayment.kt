/*
 * Holds the server's reply after a payment is started: a success flag plus the Adyen response,
 * which Gson reads as one raw string rather than a parsed object.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiInitiatePayment(
    @Expose
    @SerializedName(IS_SUCCESS_VALUE)
    val isSuccess: Boolean,

    @Expose
    @SerializedName(ADYEN_RESPONSE_VALUE)
    val adyenPaymentResponse: String
){
    companion object {
        private const val IS_SUCCESS_VALUE = "isSuccess"
        private const val ADYEN_RESPONSE_VALUE = "adyenPaymentResponse"
    }
}
