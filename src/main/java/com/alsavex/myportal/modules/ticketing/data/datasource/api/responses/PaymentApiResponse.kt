/*
 * Response envelope for a payment request, whose "data" object carries the payment URL returned by
 * the server.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

data class PaymentApiResponse(
    @Expose
    @SerializedName("data")
    val data: PaymentResponseData
):BasicApiResponse()
