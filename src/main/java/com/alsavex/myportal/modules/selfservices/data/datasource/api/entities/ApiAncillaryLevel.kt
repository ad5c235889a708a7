/*
 * Lists the service levels an ancillary can have, read by Gson from their serialized string
 * values.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ApiAncillaryLevel {
    /**
     * The JSON string "PerParticipant" maps to this constant, and "PerBooking" maps to the next
     * one.
     */
    @Expose @SerializedName("PerParticipant") PER_PARTICIPANT,
    @Expose @SerializedName("PerBooking") PER_BOOKING
}
