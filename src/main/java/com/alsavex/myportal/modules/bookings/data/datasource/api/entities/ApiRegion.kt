package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson entity for a region. JSON "id" maps to regionId, and "expertTips" maps to expertTipList.
 */
data class ApiRegion(
        @Expose @SerializedName("id") val regionId: Long,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("excursionInfo") val excursionInfo: String? = null,
        @Expose @SerializedName("images") val images: List<String>? = null,
        @Expose @SerializedName("expertTips") val expertTipList: List<ApiExpertTip>? = null
)
