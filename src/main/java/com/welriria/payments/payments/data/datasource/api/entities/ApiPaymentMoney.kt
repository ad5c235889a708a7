/*
 * Pairs an amount with its ApiPaymentCurrency, so Gson reads a nested currency object and a
 * numeric amount from the currency and amount keys.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPaymentMoney(
    @Expose
    @SerializedName(CURRENCY_SERIALIZED_NAME)
    val currency: ApiPaymentCurrency,

    @Expose
    @SerializedName(AMOUNT_SERIALIZED_NAME)
    val amount: Double
) {
    companion object {
        private const val CURRENCY_SERIALIZED_NAME = "currency"
        private const val AMOUNT_SERIALIZED_NAME = "amount"
    }
}
