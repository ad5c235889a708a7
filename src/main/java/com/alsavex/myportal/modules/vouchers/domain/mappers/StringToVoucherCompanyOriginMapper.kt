/*
 * Turns a stored company-origin string into Voucher.CompanyOrigin by comparing it, ignoring case,
 * with each DBVoucherCompanyOrigin identifier in turn.
 */
package com.alsavex.myportal.modules.vouchers.domain.mappers

import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider.DBVoucherCompanyOrigin
import com.alsavex.myportal.modules.vouchers.domain.entities.Voucher
import com.welriria.core.classes.Mapper

/**
 * The stored company a voucher comes from (its identifier, ignoring case); anything else is UNKNOWN.
 */
class StringToVoucherCompanyOriginMapper : Mapper<String?, Voucher.CompanyOrigin>() {
    /**
     * Branches are tried from top to bottom and the first match wins. A value that matches no
     * identifier falls through to UNKNOWN.
     */
    override fun map(value: String?): Voucher.CompanyOrigin = when {
        value.equals(DBVoucherCompanyOrigin.SUNWEB.identifier, true) -> Voucher.CompanyOrigin.SUNWEB
        value.equals(DBVoucherCompanyOrigin.NECKERMANN.identifier, true) -> Voucher.CompanyOrigin.NECKERMANN
        else -> Voucher.CompanyOrigin.UNKNOWN
    }
}
