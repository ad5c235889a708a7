/*
 * Gson model for the add-booking payload, holding the boolean "linked" flag.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiAddBooking(
    @Expose @SerializedName("linked")
    val linked: Boolean,
)
