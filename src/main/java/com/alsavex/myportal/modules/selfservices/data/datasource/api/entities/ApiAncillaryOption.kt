/*
 * Holds one selectable option inside an ancillary group as the API sends it. Its price can arrive
 * in several nullable forms: a single price, a list of prices tied to participant ids, a
 * percentage, and a price type, and nothing here fixes which of them is filled. The participant
 * ids tie the option to travellers. The dates, duration and unit weight describe its scope.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON has both "code" and "optionCode" keys: "code" fills optionId, and "sportLevel" fills
 * lessonLevel.
 */
data class ApiAncillaryOption(
    @Expose @SerializedName("code") val optionId: String,
    @Expose @SerializedName("optionCode") val optionCode: String,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("price") val price: ApiPrice? = null,
    @Expose @SerializedName("prices") val prices: List<ApiAncillaryOptionPrice>? = null,
    @Expose @SerializedName("pricePercentage") val pricePercentage: Double? = null,
    @Expose @SerializedName("priceType") val priceType: ApiPriceType? = null,
    @Expose @SerializedName("assignableToParticipants") val assignableToParticipants: List<Long>? = null,
    @Expose @SerializedName("startDate") val startDate: Date? = null,
    @Expose @SerializedName("endDate") val endDate: Date? = null,
    @Expose @SerializedName("unitWeight") val unitWeight: Int? = null,
    @Expose @SerializedName("duration") val duration: Int? = null,
    @Expose @SerializedName("sportType") val sportType: String? = null,
    @Expose @SerializedName("sportLevel") val lessonLevel: String? = null,
    @Expose @SerializedName("materialCategory") val materialCategory: String? = null,
    @Expose @SerializedName("isNoneService") val isNoneService: Boolean = false,
)
