/*
 * Turns a data-layer payment method into the matching domain subtype. Each amount goes through the
 * amount mapper, and FULL amounts are moved toward the front before the shared and
 * subtype-specific fields are copied.
 */
package com.welriria.payments.payments.domain.mappers

import com.welriria.core.classes.Mapper
import com.welriria.payments.payments.data.entities.DataPaymentMethod
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.domain.entities.PaymentMethod

internal class DataPaymentMethodToPaymentMethodMapper : Mapper<DataPaymentMethod, PaymentMethod>() {

    /**
     * Created once per mapper and reused for every amount of every mapped method.
     */
    private val amountMapper = DataPaymentAmountToPaymentAmountMapper()

    override fun map(value: DataPaymentMethod): PaymentMethod {
        // The comparator checks only its first argument, returning -1 when that is FULL and 0
        // otherwise. Since sortedWith is stable, the other amounts keep their incoming order.
        val amounts = value.amounts.map { amountMapper.map(it) }.sortedWith { a, b ->
            when (a.type) {
                PaymentAmountType.FULL -> -1
                else -> 0
            }
        }
        // With no else branch, this when compiles only while it covers every DataPaymentMethod
        // subtype, so a new subtype needs a branch here.
        return when (value) {
            is DataPaymentMethod.Voucher -> PaymentMethod.Voucher(
                id = value.id,
                type = value.type,
                text = value.text,
                imageUrl = value.imageUrl,
                amounts = amounts,
                groupCode = value.groupCode
            )
            is DataPaymentMethod.BankTransfer -> PaymentMethod.BankTransfer(
                id = value.id,
                type = value.type,
                text = value.text,
                imageUrl = value.imageUrl,
                amounts = amounts,
                groupCode = value.groupCode,
                ibanCode = value.ibanCode,
                bicSwift = value.bicSwift,
                beneficiaryName = value.beneficiaryName,
                concept = value.concept,
                remarks = value.remarks
            )
            is DataPaymentMethod.Online -> PaymentMethod.Online(
                id = value.id,
                type = value.type,
                text = value.text,
                imageUrl = value.imageUrl,
                amounts = amounts,
                groupCode = value.groupCode
            )
        }
    }
}
