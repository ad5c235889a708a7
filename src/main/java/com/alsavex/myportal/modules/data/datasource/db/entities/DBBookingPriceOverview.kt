package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

/**
 * Keyed by booking number alone, so storing another overview for the same booking number replaces
 * the row.
 */
@Entity(
    tableName = Table.BOOKING_PRICE_OVERVIEW,
    primaryKeys = ["bookingNumber"]
)
data class DBBookingPriceOverview(
    val bookingNumber: Long,
    val totalAmount: Double? = 0.00,
    val totalAmountDueDate: Date? = null,
    val downPaymentAmount: Double? = null,
    val downPaymentDueDate: Date? = null,
    val amountAlreadyPaid: Double? = 0.00,
    val code: String? = null,
    val symbol: String? = null
)
