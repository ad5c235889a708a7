/*
 * Holds one booking's payment request: the booking number, the redirect and page URLs, the full,
 * down and already-paid amounts, and the chosen brand and option.
 */
package com.welriria.payments.payments.data.entities

data class DataPaymentUrlParamsRequest(
    val bookingNumber: Long,
    val homeUrl: String,
    val exceptionUrl: String,
    val declineUrl: String,
    val catalogUrl: String,
    val cancelUrl: String,
    val acceptUrl: String,
    val logoUrl: String,
    val templateUrl: String,
    val fullPaymentAmount: Double,
    val downPaymentAmount: Double,
    val alreadyPaid: Double,
    val paymentMethodBrand: String,
    val paymentOption: String
)
