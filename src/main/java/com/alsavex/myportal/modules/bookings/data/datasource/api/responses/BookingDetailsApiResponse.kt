/*
 * Carries one booking's details from the JSON "data" key, alongside the BasicApiResponse fields;
 * the value stays null when the reply has no "data" key.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingDetails
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingDetailsApiResponse(

    @Expose
    @SerializedName("data")
    val bookingDetails: ApiBookingDetails? = null

) : BasicApiResponse()
