/*
 * Everything needed to request a payment page: the publication and booking, the return URL for
 * each outcome, the branding URLs, the chosen brand and the amount.
 */
package com.welriria.payments.payments.domain.entities

data class PaymentUrlParamsRequest(
    val publicationCode: String,
    val bookingNumber: Long,
    val homeUrl: String,
    val exceptionUrl: String,
    val declineUrl: String,
    val catalogUrl: String,
    val cancelUrl: String,
    val acceptUrl: String,
    val logoUrl: String,
    val templateUrl: String,
    val paymentMethodBrand: String,
    val paymentAmount: PaymentAmount
)
