/*
 * Exception extending DataProviderException that carries a list of
 * VouchersDataProvider.InvalidVoucherReason values as its reasons.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.exception

import com.alsavex.myportal.modules.vouchers.data.VouchersDataProvider
import com.welriria.core.data.exception.DataProviderException

class InvalidVoucherException(val reasons: List<VouchersDataProvider.InvalidVoucherReason>): DataProviderException() {

}
