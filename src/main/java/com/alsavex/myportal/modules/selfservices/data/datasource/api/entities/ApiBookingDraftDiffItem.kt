/*
 * Describes one change to a draft's services, naming the serviceId and optionGroup to add or
 * remove.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiBookingDraftDiffItem(
    @Expose @SerializedName("operation") val operation: ApiBookingDraftDiffOperation?,
    @Expose @SerializedName("serviceId") val serviceId: String,
    @Expose @SerializedName("optionGroup") val optionGroup: String,
)
