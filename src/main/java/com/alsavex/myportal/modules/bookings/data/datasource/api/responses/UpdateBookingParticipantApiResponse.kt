/*
 * Response envelope for a booking participant update, adding a decoded "data" payload to
 * BasicApiResponse.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

/**
 * The payload is read from the "data" key and is typed as non-null.
 */
data class UpdateBookingParticipantApiResponse(
    @Expose @SerializedName("data") val data: UpdateParticipantApiResponse
) : BasicApiResponse()
