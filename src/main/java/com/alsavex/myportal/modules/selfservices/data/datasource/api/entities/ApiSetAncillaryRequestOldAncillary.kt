/*
 * Gson model carried as the "oldservice" value of ApiSetAncillaryRequest, naming an option, its
 * participants and an optional date range.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * optionId uses the JSON key "serviceId", the same as in the outer request.
 */
data class ApiSetAncillaryRequestOldAncillary(
    @Expose
    @SerializedName("serviceId")
    val optionId: String,
    @Expose
    @SerializedName("participantIds")
    val participantIds: List<Long>,
    @Expose
    @SerializedName("startDate")
    val startDate: Date?,
    @Expose
    @SerializedName("endDate")
    val endDate: Date?
)
