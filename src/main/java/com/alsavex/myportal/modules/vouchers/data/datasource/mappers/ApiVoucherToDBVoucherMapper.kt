/*
 * Converts a server voucher into its database entity, flattening amounts to plain numbers and
 * taking currency details from the pending amount. A null input, or one without a voucher code,
 * yields null, which GetVouchersRequest then filters out. The remaining fields are copied across
 * unchanged as named arguments.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher
import com.alsavex.myportal.modules.vouchers.data.datasource.api.entities.ApiVoucher
import com.welriria.core.classes.Mapper

class ApiVoucherToDBVoucherMapper : Mapper<ApiVoucher?, DBVoucher?>() {

    override fun map(value: ApiVoucher?): DBVoucher? {
        return value?.let {
            // The voucher code is the only field that is required.
            if (it.voucherCode != null) {
                // Missing amounts become 0.0; for example, a null initialAmount stores 0.0. The
                // currency symbol and code are null when amountPending or its currency is missing.
                DBVoucher(
                        it.voucherCode,
                        it.expirationDate,
                        it.initialAmount?.amount ?: 0.0,
                        it.amountPending?.amount ?: 0.0,
                        it.amountPending?.currency?.symbol,
                        it.amountPending?.currency?.code,
                        voucherType = it.voucherType,
                        companyOrigin = it.companyOrigin,
                        email = it.email,
                        birthDate = it.birthDate,
                        bonusAmountExtra = it.bonusAmountExtra,
                        bonusPercentage = it.bonusPercentage,
                        hasUsages = it.hasUsages
                )
            } else {
                null
            }
        }
    }
}
