/*
 * Represents a city returned by the API, with its id and name plus an optional description, image
 * strings and a list of expert tips.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiCity(
        @Expose @SerializedName("id") val cityId: Long,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("images") val images: List<String>? = null,
        @Expose @SerializedName("expertTips") val expertTipList: List<ApiExpertTip>? = null
)
