/*
 * Immutable value pairing a numeric id with a currency code and symbol.
 */
package com.welriria.payments.payments.domain.entities

data class PaymentCurrency(
    val id: Int,
    val code: String,
    val symbol: String
)
