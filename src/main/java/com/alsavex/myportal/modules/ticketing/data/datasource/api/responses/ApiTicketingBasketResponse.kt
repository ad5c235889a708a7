/*
 * Wraps the basket entity, which is read from the JSON key "basket" even though the Kotlin
 * property is named data.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingBasket

data class ApiTicketingBasketResponse(
    @Expose
    @SerializedName("basket")
    val data: ApiTicketingBasket,
)
