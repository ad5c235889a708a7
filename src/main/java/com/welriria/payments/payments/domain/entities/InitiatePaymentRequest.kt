/*
 * Immutable data class holding a booking number, home URL, brand, amount, redirect scheme and an
 * optional payment object.
 */
package com.welriria.payments.payments.domain.entities

data class InitiatePaymentRequest(
    val bookingNumber: Long,
    val homeUrl: String,
    val paymentMethodBrand: String,
    val adyenPaymentObject: String?,
    val paymentAmount: PaymentAmount,
    val adyenRedirectScheme: String,
)
