/*
 * Gson-mapped ticketing basket: a session id, an optional total price and status, and a list of
 * lines, each pairing a product id with an amount.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiPrice

data class ApiTicketingBasket(
    @SerializedName("sessionId")
    @Expose
    val sessionId: String,
    @SerializedName("totalPrice")
    @Expose
    val totalPrice: ApiPrice?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("items")
    @Expose
    val items: List<ApiTicketingProductItemBasket>
)
