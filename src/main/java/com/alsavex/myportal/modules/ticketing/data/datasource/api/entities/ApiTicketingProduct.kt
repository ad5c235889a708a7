/*
 * A ticketing product as returned by the API. Every field is declared non-null: id, name, an
 * integer amount, a status string and an ApiPrice.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiPrice

data class ApiTicketingProduct(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("amount")
    @Expose
    val amount: Int,
    @SerializedName("status")
    @Expose
    val status: String,
    @SerializedName("price")
    @Expose
    val price: ApiPrice
)
