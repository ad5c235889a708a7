/*
 * Describes the JSON body of a payment URL request: the booking number, the redirect URLs for each
 * payment outcome, the payment amounts and the chosen payment options. Each field's
 * @SerializedName fixes its JSON key, and @Expose keeps it included when Gson serializes only
 * exposed fields.
 */
package com.welriria.payments.payments.data.datasource.api.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The constructor checks no ranges and does not compare the full, down-payment and already-paid
 * amounts with each other.
 */
data class ApiPaymentUrlParamsRequest(
   @SerializedName("bookingNumber") @Expose val bookingNumber: Long,
   @SerializedName("homeUrl") @Expose val homeUrl: String,
   @SerializedName("exceptionUrl") @Expose val exceptionUrl: String,
   @SerializedName("declineUrl") @Expose val declineUrl: String,
   @SerializedName("catalogUrl") @Expose val catalogUrl: String,
   @SerializedName("cancelUrl") @Expose val cancelUrl: String,
   @SerializedName("acceptUrl") @Expose val acceptUrl: String,
   @SerializedName("logoUrl") @Expose val logoUrl: String,
   @SerializedName("templateUrl") @Expose val templateUrl: String,
   @SerializedName("fullPaymentAmount") @Expose val fullPaymentAmount: Double,
   @SerializedName("downPaymentAmount") @Expose val downPaymentAmount: Double,
   @SerializedName("alreadyPaid") @Expose val alreadyPaid: Double,
   @SerializedName("paymentMethodBrand") @Expose val paymentMethodBrand: String,
   @SerializedName("paymentOption") @Expose val paymentOption: String,
   @SerializedName("channel") @Expose val channel: String
)
