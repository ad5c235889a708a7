/*
 * Describes a country as Gson reads it from JSON, mapping the "id" key onto countryId and
 * "expertTips" onto a list of nested ApiExpertTip entries.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only countryId and name lack defaults; the other three fields are nullable and default to null.
 */
data class ApiCountry(
        @Expose @SerializedName("id") val countryId: Long,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("images") val images: List<String>? = null,
        @Expose @SerializedName("expertTips") val expertTipList: List<ApiExpertTip>? = null
)
