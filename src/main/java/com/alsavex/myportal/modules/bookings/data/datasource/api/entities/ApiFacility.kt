/*
 * Groups a facility type with the names of its facilities, as Gson reads them from JSON.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null.
 */
data class ApiFacility(
        @Expose @SerializedName("facilityType") val facilityType: String? = null,
        @Expose @SerializedName("facilities") val facilities: List<String>? = null
)
