/*
 * Response envelope whose "data" object holds a basket wrapper, so in the JSON the basket itself
 * sits at data.basket.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class BasketApiResponse(
    @Expose
    @SerializedName("data")
    val data: ApiTicketingBasketResponse
): BasicApiResponse()
