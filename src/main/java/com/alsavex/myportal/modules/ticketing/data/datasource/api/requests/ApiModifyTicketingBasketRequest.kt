/*
 * Request body that applies an operation to one product in the ticketing basket; the session
 * identifier may be null.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.requests

import com.google.gson.annotations.SerializedName

data class ApiModifyTicketingBasketRequest(
    @SerializedName("sessionId")
    val sessionId: String?,

    @SerializedName("productId")
    val productId: String,

    @SerializedName("operation")
    val operation: String,
)
