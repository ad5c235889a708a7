/*
 * Carries one booking participant, whose JSON id lands in participantId; either name may be
 * absent.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiParticipant(
    @Expose @SerializedName("id") val participantId: Long,
    @Expose @SerializedName("firstName") val firstName: String? = null,
    @Expose @SerializedName("lastName") val lastName: String? = null,
)
