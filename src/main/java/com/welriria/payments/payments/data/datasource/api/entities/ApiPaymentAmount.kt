/*
 * Gson model of one amount: an optional "type" string and the required "money" object.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPaymentAmount(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("money")
    val money: ApiPaymentMoney
)
