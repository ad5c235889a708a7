/*
 * Gson model for the add-booking response: the JSON "data" object is read into ApiAddBooking, on
 * top of BasicApiResponse.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class AddBookingApiResponse (
    @Expose @SerializedName("data")
    val data: ApiAddBooking,
) : BasicApiResponse()
