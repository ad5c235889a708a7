/*
 * Turns a stored voucher-type string into Voucher.Type by comparing it, ignoring case, with the
 * COVID19, SUNWEB and ABTA identifiers in that order.
 */
package com.alsavex.myportal.modules.vouchers.domain.mappers

import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider.DBVoucherType
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.welriria.core.classes.Mapper

/**
 * The stored voucher type (its identifier, ignoring case); anything else is UNKNOWN.
 */
class StringToVoucherTypeMapper : Mapper<String?, Voucher.Type>() {
    /**
     * Upper and lower case spellings of one identifier give the same type. Text that matches none
     * of them gives UNKNOWN.
     */
    override fun map(value: String?): Voucher.Type = when {
        value.equals(DBVoucherType.COVID19.identifier, true) -> Voucher.Type.COVID19
        value.equals(DBVoucherType.SUNWEB.identifier, true) -> Voucher.Type.SUNWEB
        value.equals(DBVoucherType.ABTA.identifier, true) -> Voucher.Type.ABTA
        else -> Voucher.Type.UNKNOWN
    }
}
