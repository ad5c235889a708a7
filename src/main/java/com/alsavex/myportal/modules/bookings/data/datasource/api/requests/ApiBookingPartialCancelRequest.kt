package com.alsavex.myportal.modules.bookings.data.datasource.api.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of a partial cancellation: the remark and the ids of the participants to cancel.
 */
data class ApiBookingPartialCancelRequest(
    @Expose @SerializedName("remark") val remark: String,
    @Expose @SerializedName("participants") val participants: List<Long>
)
