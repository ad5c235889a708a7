/*
 * Domain counterpart of DataPaymentUrlParams, in which url, params and adyenParams are optional.
 */
package com.welriria.payments.payments.domain.entities

data class PaymentUrlParams(
    val paymentProvider: PaymentProvider,
    val url: String?,
    val params: String?,
    val adyenParams: AdyenPaymentParams?
)
