/*
 * Gson request body that adds or swaps an option for the listed participants, with an optional
 * date range and quantity.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * optionId is written under the JSON key "serviceId" and oldAncillary under "oldservice". The date
 * is required, while startDate, endDate, quantity and oldAncillary may be null.
 */
data class ApiSetAncillaryRequest(
    @Expose
    @SerializedName("date")
    val date: Date,
    @Expose
    @SerializedName("operationType")
    val operationType: ApiSetAncillaryRequestOperationType,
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
    val endDate: Date?,
    @Expose
    @SerializedName("quantity")
    val quantity: Int?,
    @Expose
    @SerializedName("oldservice")
    val oldAncillary: ApiSetAncillaryRequestOldAncillary?
)
