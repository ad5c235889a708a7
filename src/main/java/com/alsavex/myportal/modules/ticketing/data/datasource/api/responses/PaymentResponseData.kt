/*
 * Holds the payment URL, which is read from the "paymentUrl" key of a payment response.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentResponseData(
    @Expose
    @SerializedName("paymentUrl")
    val paymentUrl: String,
)
