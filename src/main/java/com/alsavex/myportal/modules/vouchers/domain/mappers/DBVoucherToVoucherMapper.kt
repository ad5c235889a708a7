/*
 * Converts a stored DBVoucher row into the domain Voucher. Missing text fields become empty
 * strings, and voucher type and company origin are delegated to the two string mappers created on
 * each call.
 */
package com.alsavex.myportal.modules.vouchers.domain.mappers

import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.welriria.core.classes.Mapper

class DBVoucherToVoucherMapper : Mapper<DBVoucher, Voucher>() {
    override fun map(value: DBVoucher): Voucher {
        val voucherTypeMapper = StringToVoucherTypeMapper()
        val companyOriginMapper = StringToVoucherCompanyOriginMapper()
        // A bonus exists only when bonusAmountExtra is non-null, and its percentage is copied
        // unchanged. A null bonusAmountExtra gives bonus = null whatever bonusPercentage holds.
        val bonus = value.bonusAmountExtra?.let {
            Voucher.Bonus(
                amount = it,
                percentage = value.bonusPercentage
            )
        }

        // Null voucherCode, amountSymbol and amountCode become "". Dates, amounts, email and
        // hasUsages pass through unchanged.
        return Voucher(
            voucherCode = value.voucherCode ?: "",
            expirationDate = value.expirationDate,
            initialAmount = value.initialAmount,
            amountPending = value.amountPending,
            amountSymbol = value.amountSymbol ?: "",
            amountCode = value.amountCode ?: "",
            voucherType = voucherTypeMapper.map(value.voucherType),
            companyOrigin = companyOriginMapper.map(value.companyOrigin),
            email = value.email,
            birthDate = value.birthDate,
            bonus = bonus,
            hasUsages = value.hasUsages
        )
    }
}
