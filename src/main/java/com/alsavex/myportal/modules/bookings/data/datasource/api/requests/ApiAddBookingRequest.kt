package com.alsavex.myportal.modules.bookings.data.datasource.api.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Body of the booking link request: the booking is found by its number and checked against the
 * departure date and the main booker's last name.
 */
data class ApiAddBookingRequest(
    @Expose @SerializedName("bookingNumber") val bookingNumber: Long,
    @Expose @SerializedName("departureDate") val departureDate: Date,
    @Expose @SerializedName("lastName") val lastName: String
)
