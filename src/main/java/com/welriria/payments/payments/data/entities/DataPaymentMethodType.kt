/*
 * Lists the payment method kinds, each paired with the lowercase id string that stands for it.
 */
package com.welriria.payments.payments.data.entities

enum class DataPaymentMethodType(val id: String) {
    BANK_TRANSFER("banktransfer"),
    VOUCHER("voucher"),
    SCHEME("scheme"),
    IDEAL("ideal"),
    TRUSTLY("trustly"),
    MOBILEPAY("mobilepay")
}
