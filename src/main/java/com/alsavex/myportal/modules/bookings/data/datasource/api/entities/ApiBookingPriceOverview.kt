/*
 * Groups a booking's overall price, read from the JSON key "totalPrice", with its list of per-line
 * price details.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingPriceOverview(
        @Expose @SerializedName("totalPrice") val bookingPrice: ApiPrice? = null,
        @Expose @SerializedName("priceDetails") val bookingPriceDetails: List<ApiBookingPriceDetail>? = null
)
