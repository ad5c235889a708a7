/*
 * Describes a payment currency by its numeric id, code and display symbol.
 */
package com.welriria.payments.payments.data.entities

data class DataPaymentCurrency(
    val id: Int,
    val code: String,
    val symbol: String
)
