/*
 * Room entity storing accommodations per booking; the key pair of booking number and accommodation
 * id allows each accommodation once per booking.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.BOOKING_ACCOMMODATION,
    primaryKeys = ["bookingNumber", "accommodationId"]
)
data class DBBookingAccommodation(
    val bookingNumber: Long,
    val accommodationId: Long,
    val accommodationName: String? = null,
    val position: Int? = 0
)
