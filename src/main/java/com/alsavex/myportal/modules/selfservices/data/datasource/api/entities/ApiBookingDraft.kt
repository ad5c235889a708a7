/*
 * Holds one booking draft as Gson reads or writes it in JSON, with @SerializedName mapping wire
 * keys to differently named properties, such as draftId to bookingDraftId, selfServiceRules to
 * ancillaryRules and services to selectedAncillaryOptions. Prices nest ApiPrice and ApiPriceInfo,
 * and people are ApiParticipant entries.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiBookingDraft(
    @Expose @SerializedName("draftId") val bookingDraftId: String,
    @Expose @SerializedName("bookingNumber") val bookingNumber: Long,
    @Expose @SerializedName("publicationCode") val publicationCode: String,
    @Expose @SerializedName("dueDatePayment") val dueDatePayment: Date? = null,
    @Expose @SerializedName("hasMandatoryPayment") val hasMandatoryPayment: Boolean? = null,
    @Expose @SerializedName("priceEstimated") val priceEstimated: ApiPriceInfo? = null,
    @Expose @SerializedName("paidAmount") val paidAmount: ApiPrice? = null,
    @Expose @SerializedName("downPaymentAmount") val downPaymentAmount: ApiPrice? = null,
    @Expose @SerializedName("participants") val participants: List<ApiParticipant>? = null,
    @Expose @SerializedName("selfServiceRules") val ancillaryRules: List<ApiAncillaryRule>? = null,
    @Expose @SerializedName("services") val selectedAncillaryOptions: List<ApiSelectedAncillaryOption>? = null,
    @Expose @SerializedName("availableServices") val availableAncillaries: List<ApiAncillary>? = null,
    @Expose @SerializedName("ttl") val ttl: String,
)
