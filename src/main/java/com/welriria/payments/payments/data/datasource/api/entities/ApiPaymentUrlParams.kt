package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Where and how the payment page is opened: the provider, the page's url and the form it is
 * posted, and for Adyen the parameters of its native components.
 */
data class ApiPaymentUrlParams(
    @Expose @SerializedName("paymentProvider") val paymentProvider: ApiPaymentProvider?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("params") val params: String?,
    @Expose @SerializedName("adyen") val adyen: JsonObject?
)
