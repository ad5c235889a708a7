/*
 * Gson body for one phone entry: a required type paired with a required number.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiPhoneRequest(
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("number") val number: String
)
