/*
 * Request body for starting a payment: it carries the session, a redirect URL, a numeric booking
 * number and the list of custom-field answers, each under its matching JSON key.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.requests

import com.google.gson.annotations.SerializedName

data class ApiPaymentRequest(
    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("redirectUrl")
    val redirectUrl: String,

    @SerializedName("bookingNumber")
    val bookingNumber: Long,

    @SerializedName("customFields")
    val customFields: List<ApiCustomFieldRequest>,
)
