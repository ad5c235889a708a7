package com.alsavex.myportal.modules.bookings.data.datasource.api.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Body of a participant update. Null fields are left out by Gson, so only the fields the rules
 * allow to edit are sent.
 */
data class ApiUpdateBookingParticipantRequest(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("firstName") val firstName: String? = null,
    @Expose @SerializedName("lastName") val lastName: String? = null,
    @Expose @SerializedName("dateOfBirth") val dateOfBirth: Date? = null,
    @Expose @SerializedName("phones") val phones: List<ApiPhoneRequest>? = null,
    @Expose @SerializedName("address") val address: ApiAddressRequest? = null
)
