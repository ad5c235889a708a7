/*
 * Room entity of booking preferences, keyed by booking number plus preference id, so each
 * preference is stored once per booking.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.BOOKING_PREFERENCE,
    primaryKeys = ["bookingNumber", "preferenceId"]
)
data class DBBookingPreference(
    val bookingNumber: Long,
    val preferenceId: Long,
    val code: String? = null,
    val description: String? = null
)
