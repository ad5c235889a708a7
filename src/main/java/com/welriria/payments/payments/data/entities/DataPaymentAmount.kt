/*
 * Data-layer amount: an optional type string together with its money.
 */
package com.welriria.payments.payments.data.entities

data class DataPaymentAmount(
    val type: String?,
    val money: DataPaymentMoney
)
