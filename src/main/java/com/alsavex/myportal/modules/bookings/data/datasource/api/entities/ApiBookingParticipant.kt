/*
 * Describes one person on a booking as Gson reads it from API JSON, with nested phone, price and
 * address objects.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field defaults to null, so any key the response leaves out stays null rather than failing
 * the parse.
 */
data class ApiBookingParticipant(
    @SerializedName("id") @Expose val participantId: Long? = null,
    @SerializedName("type") @Expose val participantType: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("firstName") @Expose val firstName: String? = null,
    @SerializedName("lastName") @Expose val lastName: String? = null,
    @SerializedName("ageCategory") @Expose val ageCategory: String? = null,
    @SerializedName("birthDate") @Expose val birthDate: Date? = null,
    @SerializedName("email") @Expose val email: String? = null,
    @SerializedName("phones") @Expose val phones: List<ApiBookingParticipantPhone>? = null,
    @SerializedName("price") @Expose val price: ApiPrice? = null,
    @SerializedName("address") @Expose val address: ApiParticipantAddress? = null,
    @SerializedName("customerId") @Expose val customerId: Long? = null
)
