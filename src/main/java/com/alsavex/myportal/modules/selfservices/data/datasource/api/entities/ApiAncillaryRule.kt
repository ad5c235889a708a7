/*
 * Holds a rule for one option, listing the participant ids it cannot be assigned to.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "code" fills optionId, the same key that fills ApiAncillaryOption's optionId.
 */
data class ApiAncillaryRule(
    @Expose @SerializedName("code") val optionId: String,
    @Expose @SerializedName("participantIdsNotAssignable") val participantIdsNotAssignable: List<Long>? = null,
)
