package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

/**
 * Rows are keyed by voucherCode alone, under SQLite's default binary collation, so codes differing
 * only in letter case are stored as separate vouchers.
 */
@Entity(
    tableName = Table.VOUCHER,
    primaryKeys = ["voucherCode"]
)
data class DBVoucher(
    val voucherCode: String,
    val expirationDate: Date? = null,
    val initialAmount: Double = 0.00,
    val amountPending: Double = 0.00,
    val amountSymbol: String? = null,
    val amountCode: String? = null,
    val voucherType: String? = null,
    val companyOrigin: String? = null,
    val email: String? = null,
    val birthDate: Date? = null,
    val bonusAmountExtra: Double? = null,
    val bonusPercentage: Double? = null,
    val hasUsages: Boolean = false
) {
}
