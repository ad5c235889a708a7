/*
 * Carries the inputs for starting a payment on a booking. Only the Adyen payment object may be
 * null.
 */
package com.welriria.payments.payments.data.entities

data class DataInitiatePaymentRequest(
    val bookingNumber: Long,
    val homeUrl: String,
    val paymentMethodBrand: String,
    val paymentOption: String,
    val adyenPaymentObject: String?,
    val adyenRedirectScheme: String
)
