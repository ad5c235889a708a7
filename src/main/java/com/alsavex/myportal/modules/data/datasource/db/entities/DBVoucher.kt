package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * Rows are keyed by voucherCode alone, and NOCASE collation makes codes differing only in letter
 * case collide as the same key.
 */
@Entity(tableName = "vouchers", primaryKeys = ["voucherCode"])
data class DBVoucher(
    @ColumnInfo(collate = ColumnInfo.NOCASE)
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
