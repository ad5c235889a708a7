/*
 * Room entity of a booking's price lines, keyed by booking number and position.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.BOOKING_PRICE_DETAIL,
    primaryKeys = ["bookingNumber", "position"]
)
data class DBBookingPriceDetail(
    val bookingNumber: Long,
    val position: Int = 0,
    val quantity: Int? = null,
    val description: String? = null,
    val unitAmount: Double? = 0.0,
    val unitCode: String? = null,
    val unitSymbol: String? = null,
    val totalAmount: Double? = 0.0,
    val totalCode: String? = null,
    val totalSymbol: String? = null
)
