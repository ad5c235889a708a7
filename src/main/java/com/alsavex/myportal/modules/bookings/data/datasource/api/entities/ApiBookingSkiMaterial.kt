/*
 * Describes one ski material item tied to a booking participant, as read from JSON: the
 * participant's name and age category, a barcode, a description, and a start and end date.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only skiMaterialId is non-null, and it is a String while participantId is a Long.
 */
data class ApiBookingSkiMaterial(
        @Expose @SerializedName("skiMaterialId") val skiMaterialId: String,
        @Expose @SerializedName("participantId") val participantId: Long? = null,
        @Expose @SerializedName("firstName") val firstName: String? = null,
        @Expose @SerializedName("lastName") val lastName: String? = null,
        @Expose @SerializedName("ageCategory") val ageCategory: String? = null,
        @Expose @SerializedName("barcode") val barcode: String? = null,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("startDate") val startDate: Date? = null,
        @Expose @SerializedName("endDate") val endDate: Date? = null
)
