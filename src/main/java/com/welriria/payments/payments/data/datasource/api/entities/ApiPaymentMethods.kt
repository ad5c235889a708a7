/*
 * Gson model of the payment methods payload: the provider that handles payments and the list of
 * methods offered.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPaymentMethods(
    @Expose @SerializedName("paymentProvider") val paymentProvider: ApiPaymentProvider,
    @Expose @SerializedName("paymentMethods") val paymentMethods: List<ApiPaymentMethod>
)
