package com.alsavex.myportal.modules.bookings.data.datasource.api.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of a full cancellation: the remarks the user chose or wrote.
 */
data class ApiBookingCancelRequest(
    @Expose @SerializedName("remarks") val remarks: List<String>
)
