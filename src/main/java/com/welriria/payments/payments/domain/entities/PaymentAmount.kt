/*
 * Domain amount: a PaymentAmountType together with the money to pay.
 */
package com.welriria.payments.payments.domain.entities

data class PaymentAmount(
    val type: PaymentAmountType,
    val paymentMoney: PaymentMoney
)
