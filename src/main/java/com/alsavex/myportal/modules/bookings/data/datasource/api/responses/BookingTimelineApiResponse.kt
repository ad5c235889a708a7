/*
 * Reads a booking's timeline entries from the JSON "data" array into a list, keeping the order the
 * server sends them in.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingTimelineApiResponse(

    @Expose
    @SerializedName("data")
    val data: List<ApiTimelineItem>

) : BasicApiResponse()
