/*
 * Converts a data-layer amount into the domain amount. The type string goes through
 * DataPaymentAmountTypeToPaymentAmountTypeMapper, so "Partial" becomes PARTIAL and null or unknown
 * text becomes OTHER. The currency and amount are copied into new domain objects.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataPaymentAmount
import com.welriria.payments.payments.domain.entities.PaymentAmount
import com.welriria.payments.payments.domain.entities.PaymentCurrency
import com.welriria.payments.payments.domain.entities.PaymentMoney

internal class DataPaymentAmountToPaymentAmountMapper : Mapper<DataPaymentAmount, PaymentAmount>() {
    override fun map(value: DataPaymentAmount) = PaymentAmount(
        type = DataPaymentAmountTypeToPaymentAmountTypeMapper().map(value.type),
        paymentMoney = PaymentMoney(
            currency = PaymentCurrency(value.money.currency.id, value.money.currency.code, value.money.currency.symbol),
            amount = value.money.amount
        )
    )
}
