/*
 * One line of a booking's price breakdown as read from JSON, pairing a description and quantity
 * with unit and total prices.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so each must be checked before use.
 */
data class ApiBookingPriceDetail(
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("quantity") val quantity: Int? = null,
        @Expose @SerializedName("unitPrice") val unitPrice: ApiPrice? = null,
        @Expose @SerializedName("totalPrice") val totalPrice: ApiPrice? = null
)
