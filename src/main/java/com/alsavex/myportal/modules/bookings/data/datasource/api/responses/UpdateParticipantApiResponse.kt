/*
 * Holds two participant IDs that Gson decodes from JSON: the current one and the previous one.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both IDs are Long with no default, so each must be passed when the class is built in code.
 */
data class UpdateParticipantApiResponse(
    @Expose @SerializedName("participantId") val participantId: Long,
    @Expose @SerializedName("previousParticipantId") val previousParticipantId: Long
)
