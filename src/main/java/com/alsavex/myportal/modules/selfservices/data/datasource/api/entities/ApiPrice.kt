/*
 * Holds a monetary amount as a Double with an optional currency symbol and code.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPrice(
    @Expose @SerializedName("amount") val amount: Double,
    @Expose @SerializedName("symbol") val symbol: String? = null,
    @Expose @SerializedName("code") val code: String? = null,
)
