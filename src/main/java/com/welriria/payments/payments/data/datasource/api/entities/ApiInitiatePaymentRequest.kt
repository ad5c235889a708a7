/*
 * Gson body used to start a payment: the booking number, a home URL, the chosen payment brand and
 * option, a channel, and the Adyen payment data passed through as an already serialized string.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class describes the request body to initiate a payment.
 */
data class ApiInitiatePaymentRequest(
    @Expose
    @SerializedName(BOOKING_NUMBER_SERIALIZED_NAME)
    val bookingNumber: Long,

    @Expose
    @SerializedName(HOME_URL_SERIALIZED_NAME)
    val homeUrl: String,

    @Expose
    @SerializedName(PAYMENT_METHOD_BRAND_SERIALIZED_NAME)
    val paymentMethodBrand: String,

    @Expose
    @SerializedName(PAYMENT_OPTION_SERIALIZED_NAME)
    val paymentOption: String,

    @Expose
    @SerializedName(CHANNEL_SERIALIZED_NAME)
    val channel: String,

    @Expose
    @SerializedName(ADYEN_PAYMENT_OBJECT_SERIALIZED_NAME)
    val adyenPaymentObject: String,

    @Expose
    @SerializedName(REDIRECT_SCHEME_SERIALIZED_NAME)
    val redirectScheme: String
){
    /**
     * Each JSON key lives in a private constant beside its field, so renaming a Kotlin property
     * leaves the JSON unchanged, while editing a constant changes the key.
     */
    companion object {
        private const val CHANNEL_SERIALIZED_NAME = "channel"
        private const val BOOKING_NUMBER_SERIALIZED_NAME = "bookingNumber"
        private const val HOME_URL_SERIALIZED_NAME = "homeUrl"
        private const val PAYMENT_METHOD_BRAND_SERIALIZED_NAME = "paymentMethodBrand"
        private const val PAYMENT_OPTION_SERIALIZED_NAME = "paymentOption"
        private const val ADYEN_PAYMENT_OBJECT_SERIALIZED_NAME = "adyenPaymentObject"
        /**
         * The JSON key differs from the property name, so redirectScheme is written and read as
         * overridingReturnUrl.
         */
        private const val REDIRECT_SCHEME_SERIALIZED_NAME = "overridingReturnUrl"

    }
}
