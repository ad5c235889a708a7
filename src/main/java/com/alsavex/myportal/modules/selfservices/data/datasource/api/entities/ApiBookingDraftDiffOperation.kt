/*
 * Maps the wire strings add and remove to draft diff operations; Gson turns any other string into
 * null.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ApiBookingDraftDiffOperation {
    @Expose @SerializedName("add") ADD,
    @Expose @SerializedName("remove") REMOVE,
}
