/*
 * Holds the accommodation a booking points to, read by Gson from API JSON; a missing name stays
 * empty.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingLocation(
    @SerializedName(value = "accommodationId") @Expose var accommodationId: Long? = null,
    @SerializedName(value = "accommodationName") @Expose var accommodationName: String = ""
)
