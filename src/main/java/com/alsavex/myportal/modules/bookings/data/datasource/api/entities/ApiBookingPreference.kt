/*
 * Carries one booking preference parsed from JSON by Gson, with an id and optional code and
 * description text.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingPreference(
        @Expose @SerializedName("id") val preferenceId: Long,
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("description") val description: String? = null
)
