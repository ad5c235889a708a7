/*
 * Describes a currency by numeric id, text code and display symbol; ApiPaymentMoney embeds it
 * under its currency key, so Gson reads it as a nested object.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPaymentCurrency(
    @Expose
    @SerializedName(ID_SERIALIZED_NAME)
    val id: Int,

    @Expose
    @SerializedName(CODE_SERIALIZED_NAME)
    val code: String,

    @Expose
    @SerializedName(SYMBOL_SERIALIZED_NAME)
    val symbol: String
) {
    companion object {
        private const val ID_SERIALIZED_NAME = "id"
        private const val CODE_SERIALIZED_NAME = "code"
        private const val SYMBOL_SERIALIZED_NAME = "symbol"
    }
}
