/*
 * Pairs one price with the participant ids it applies to; these make up ApiAncillaryOption's
 * prices list.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When the JSON has no "participantIds" key, participantIds stays null.
 */
data class ApiAncillaryOptionPrice(
    @Expose @SerializedName("price") val price: ApiPrice,
    @Expose @SerializedName("participantIds") val participantIds: List<Long>? = null,
)
