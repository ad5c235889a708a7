/*
 * Holds a currency's id, code and symbol as Gson reads them from JSON.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so any subset of them may be given.
 */
data class ApiCurrency(
        @Expose @SerializedName("id") val id: Long? = null,
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("symbol") val symbol: String? = null
)
