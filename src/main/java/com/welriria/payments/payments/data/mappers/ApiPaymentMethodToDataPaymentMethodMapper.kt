/*
 * Turns one API payment method into the DataPaymentMethod subtype the data layer uses. It first
 * copies the method's amounts field by field into data-layer amounts, then picks the subtype from
 * the method's type string.
 */
package com.welriria.payments.payments.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentMethod
import com.welriria.payments.payments.data.entities.DataPaymentAmount
import com.welriria.payments.payments.data.entities.DataPaymentCurrency
import com.welriria.payments.payments.data.entities.DataPaymentMethod
import com.welriria.payments.payments.data.entities.DataPaymentMethodType
import com.welriria.payments.payments.data.entities.DataPaymentMoney

/**
 * Bank transfers and vouchers get their own types (by the method's type, ignoring case); every
 * other method is paid online.
 */
internal class ApiPaymentMethodToDataPaymentMethodMapper : Mapper<ApiPaymentMethod, DataPaymentMethod>() {
    override fun map(value: ApiPaymentMethod): DataPaymentMethod {
        // A missing amounts list becomes an empty list, so every subtype always receives a
        // non-null list. The currency id, code and symbol are copied as they are.
        val amounts = value.amounts.orEmpty().map {
            DataPaymentAmount(
                type = it.type,
                money = DataPaymentMoney(
                    currency = DataPaymentCurrency(it.money.currency.id, it.money.currency.code, it.money.currency.symbol),
                    amount = it.money.amount
                )
            )
        }
        // Branches are tried in order and compared ignoring case, so a type that differs from
        // BANK_TRANSFER's id only in letter case still maps to BankTransfer. Only that subtype
        // keeps the IBAN, BIC, beneficiary, concept and remarks; the others drop them.
        return when {
            value.type.equals(DataPaymentMethodType.BANK_TRANSFER.id, ignoreCase = true) -> DataPaymentMethod.BankTransfer(
                value.id, value.type, value.text, value.imageUrl, amounts, value.groupCode,
                value.ibanCode, value.bicSwift, value.beneficiaryName, value.concept, value.remarks
            )
            value.type.equals(DataPaymentMethodType.VOUCHER.id, ignoreCase = true) -> DataPaymentMethod.Voucher(
                value.id, value.type, value.text, value.imageUrl, amounts, value.groupCode
            )
            else -> DataPaymentMethod.Online(value.id, value.type, value.text, value.imageUrl, amounts, value.groupCode)
        }
    }
}
