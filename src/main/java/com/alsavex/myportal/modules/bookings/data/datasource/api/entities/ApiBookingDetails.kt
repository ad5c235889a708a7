/*
 * Holds one booking's full details as read from the API's JSON by Gson, with one property for each
 * key named in @SerializedName. Nested lists and objects use the other Api* entity types, so one
 * parse fills the whole tree of participants, preferences, services, prices, payment, ski material
 * and guide contact.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Two properties differ from their keys: "priceOverview" fills bookingPriceOverview and
 * "paymentInfo" fills bookingPaymentInfo. permissions is the only property without a default, so
 * Kotlin callers must pass it, while the three Boolean flags default to false.
 */
data class ApiBookingDetails(
    @Expose @SerializedName("bookingNumber") var bookingNumber: Long? = null,
    @Expose @SerializedName("publicationCode") var publicationCode: String? = null,
    @Expose @SerializedName("departureDate") var departureDate: Date? = null,
    @Expose @SerializedName("returnDate") var returnDate: Date? = null,
    @Expose @SerializedName("participants") var participants: List<ApiBookingParticipant>? = null,
    @Expose @SerializedName("preferences") var preferences: List<ApiBookingPreference>? = null,
    @Expose @SerializedName("priceOverview") var bookingPriceOverview: ApiBookingPriceOverview? = null,
    @Expose @SerializedName("services") var services: List<ApiBookingService>? = null,
    @Expose @SerializedName("paymentInfo") var bookingPaymentInfo: ApiBookingPaymentInfo? = null,
    @Expose @SerializedName("skiMaterials") var skiMaterials: List<ApiBookingSkiMaterial>? = null,
    @Expose @SerializedName("isSelfServiceEnabled") val isSelfServiceEnabled: Boolean = false,
    @Expose @SerializedName("reviewLink") val reviewLink: String? = null,
    @Expose @SerializedName("isBookingRelationDeletable") val isBookingRelationDeletable: Boolean = false,
    @Expose @SerializedName("isCancellationEnabled") val isCancellationEnabled: Boolean = false,
    @Expose @SerializedName("permissions") val permissions: ApiBookingPermissions,
    @Expose @SerializedName("guideContact") val guideContact: ApiBookingGuideContact? = null,
)
