/*
 * Pairs an amount, held as a Double, with its currency.
 */
package com.welriria.payments.payments.data.entities

data class DataPaymentMoney(
    val currency: DataPaymentCurrency,
    val amount: Double
)
