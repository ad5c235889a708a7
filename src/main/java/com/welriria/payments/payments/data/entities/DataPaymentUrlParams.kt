/*
 * Data-layer payment page parameters; every field except the provider may be null.
 */
package com.welriria.payments.payments.data.entities

data class DataPaymentUrlParams(
    val paymentProvider: DataPaymentProvider,
    val baseUrl: String?,
    val params: String?,
    val adyenParams: DataAdyenPaymentParams?
)
