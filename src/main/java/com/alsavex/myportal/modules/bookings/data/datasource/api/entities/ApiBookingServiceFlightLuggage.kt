/*
 * Holds a luggage text for a flight service and the ids of the participants it applies to, both
 * optional.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingServiceFlightLuggage(
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("participantIds") val participantIds: List<Long>? = null
)
