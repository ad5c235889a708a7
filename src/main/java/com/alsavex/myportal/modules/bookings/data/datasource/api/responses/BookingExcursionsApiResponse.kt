/*
 * Maps the JSON "data" array of accommodation excursions into a list, which sits beside the fields
 * inherited from BasicApiResponse.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingExcursionsApiResponse(

    @Expose
    @SerializedName("data")
    val data: List<ApiAccommodationExcursion>

): BasicApiResponse()
