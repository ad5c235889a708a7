/*
 * Holds a guide's contact channels from the booking API (phone, WhatsApp number and email), each
 * nullable with a null default, so any of them may be missing.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingGuideContact(
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("whatsAppNumber") val whatsAppNumber: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
)
