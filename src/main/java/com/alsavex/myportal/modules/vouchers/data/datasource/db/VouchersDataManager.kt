/*
 * Local voucher storage through the voucher DAO of the MyPortalDatabase instance for this context.
 * A non-empty list goes to updateVouchers, an empty list deletes every row, and reads return all
 * stored vouchers.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.db

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher

class VouchersDataManager(private val context: Context) {

    private val database: MyPortalDatabase = MyPortalDatabase.getInstance(context)

    suspend fun saveVouchers(vouchers: List<DBVoucher>) {
        if (vouchers.isNotEmpty()) {
            database.voucherDao().updateVouchers(vouchers)
        } else {
            database.voucherDao().deleteAll()
        }
    }

    suspend fun getAllVouchers(): List<DBVoucher> {
        return database.voucherDao().getAllVouchers()
    }
}
