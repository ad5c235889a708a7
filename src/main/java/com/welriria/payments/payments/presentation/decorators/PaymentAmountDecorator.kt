/*
 * Turns a PaymentAmount into the two display strings of the amount card: a localized title chosen
 * by type, and a price with its currency symbol.
 */
package com.welriria.payments.payments.presentation.decorators

import android.content.Context
import com.welriria.core.presentation.formatters.PriceFormatter
import com.welriria.payments.R
import com.welriria.payments.payments.domain.entities.PaymentAmount
import com.welriria.payments.payments.domain.entities.PaymentAmountType

internal class PaymentAmountDecorator(
    private val context: Context,
    private val paymentAmount: PaymentAmount
) {

    fun title(): String {
        // Only FULL and PARTIAL have a title; ALL and OTHER return an empty string, so the card's
        // title is blank.
        return when (paymentAmount.type) {
            PaymentAmountType.FULL -> context.getString(R.string.payments_payment_methods_full_amount_title)
            PaymentAmountType.PARTIAL -> context.getString(R.string.payments_payment_methods_partial_amount_title)
            PaymentAmountType.ALL -> ""
            PaymentAmountType.OTHER -> ""
        }
    }

    fun amount(): String {
        // Both the currency code and the amount come from paymentMoney.
        return PriceFormatter.toPriceWithSymbol(
            paymentAmount.paymentMoney.currency.code,
            paymentAmount.paymentMoney.amount
        )
    }
}
