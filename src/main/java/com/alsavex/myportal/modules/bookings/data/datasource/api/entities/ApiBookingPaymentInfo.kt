/*
 * Holds a booking's payment data as mapped from JSON: the full-payment and down-payment terms plus
 * the amount already paid, each one nullable.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiBookingPaymentInfo(
    @Expose @SerializedName("fullPaymentTerm") val bookingFullPayment: ApiPriceDueDate? = null,
    @Expose @SerializedName("downPaymentTerm") val bookingAmountDownPayment: ApiPriceDueDate? = null,
    @Expose @SerializedName("amountAlreadyPaid") val bookingAmountAlreadyPaid: ApiPrice? = null,
)
