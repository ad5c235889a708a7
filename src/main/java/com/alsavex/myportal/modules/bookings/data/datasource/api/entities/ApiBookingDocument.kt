/*
 * Carries one document entry from the booking API, mapped by Gson from JSON keys of the same
 * names; every field is nullable and defaults to null, so callers must handle any of them being
 * absent.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingDocument(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("displayName") val displayName: String? = null,
    @Expose @SerializedName("accountName") val accountName: String? = null,
    @Expose @SerializedName("version") val version: Int? = null,
)
