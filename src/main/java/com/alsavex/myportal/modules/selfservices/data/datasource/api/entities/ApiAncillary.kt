/*
 * Describes one ancillary service group as the API sends it, with Gson annotations mapping JSON
 * keys onto Kotlin properties; the group nests a service level and a list of selectable options.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "code" fills groupCode and "serviceLevel" fills level, so the Kotlin names differ
 * from the keys on the wire.
 */
data class ApiAncillary(
    @Expose @SerializedName("code") val groupCode: String,
    @Expose @SerializedName("serviceLevel") val level: ApiAncillaryLevel? = null,
    @Expose @SerializedName("options") val options: List<ApiAncillaryOption>? = null,
    @Expose @SerializedName("isDurationBased") val isDurationBased: Boolean = false,
)
