/*
 * One basket line that links a product, by its id, to an integer amount. ApiTicketingBasket holds
 * a list of these.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiTicketingProductItemBasket(
    @SerializedName("productId")
    @Expose
    val productId: String,
    @SerializedName("amount")
    @Expose
    val amount: Int
)
