/*
 * Turns a status string into an InvalidVoucherReason by comparing it, ignoring case, with the
 * identifiers of CANCELED, EXPIRED, NO_BALANCE and BLOCKED. Any string that matches none of them
 * maps to UNKNOWN, so this mapping never fails.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.mappers

import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.welriria.core.classes.Mapper

class StringToInvalidVoucherReasonMapper : Mapper<String, VouchersDataProvider.InvalidVoucherReason>() {

    override fun map(value: String): VouchersDataProvider.InvalidVoucherReason {
        // The branches are checked top to bottom. If two identifiers were equal ignoring case, the
        // earlier branch would win.
        return when {
            value.equals(VouchersDataProvider.InvalidVoucherReason.CANCELED.identifier, true) -> VouchersDataProvider.InvalidVoucherReason.CANCELED
            value.equals(VouchersDataProvider.InvalidVoucherReason.EXPIRED.identifier, true) -> VouchersDataProvider.InvalidVoucherReason.EXPIRED
            value.equals(VouchersDataProvider.InvalidVoucherReason.NO_BALANCE.identifier, true) -> VouchersDataProvider.InvalidVoucherReason.NO_BALANCE
            value.equals(VouchersDataProvider.InvalidVoucherReason.BLOCKED.identifier, true) -> VouchersDataProvider.InvalidVoucherReason.BLOCKED
            else -> VouchersDataProvider.InvalidVoucherReason.UNKNOWN
        }
    }
}
