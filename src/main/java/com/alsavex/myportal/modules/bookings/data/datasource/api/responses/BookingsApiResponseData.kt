/*
 * Payload found under the "data" key of the bookings response; its bookings list comes from the
 * JSON "bookings" array and may be null.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBooking

data class BookingsApiResponseData(

    @Expose
    @SerializedName("bookings")
    var bookings: List<ApiBooking>? = null

)
