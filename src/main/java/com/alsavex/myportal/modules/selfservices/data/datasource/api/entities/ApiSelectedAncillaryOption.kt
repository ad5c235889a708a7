/*
 * Gson model naming one chosen option within a group. The Kotlin optionId travels under the JSON
 * key "serviceId", and participantIds defaults to null when omitted.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiSelectedAncillaryOption(
    @Expose
    @SerializedName("groupCode")
    val groupCode: String,
    @Expose
    @SerializedName("serviceId")
    val optionId: String,
    @Expose
    @SerializedName("optionCode")
    val optionCode: String,
    @Expose
    @SerializedName("participantIds")
    val participantIds: List<Long>? = null
)
