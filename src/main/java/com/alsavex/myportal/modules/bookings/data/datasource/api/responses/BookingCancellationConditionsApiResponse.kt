/*
 * Holds a booking's cancellation conditions, which Gson reads from the top-level JSON "data" key,
 * on top of the fields inherited from BasicApiResponse.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingCancellationConditions
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BookingCancellationConditionsApiResponse(

    @Expose
    @SerializedName("data")
    var cancellationConditions: ApiBookingCancellationConditions? = null

) : BasicApiResponse()
