/*
 * Room entity with one guide contact per booking, since the booking number alone is the key.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

@Entity(
    tableName = Table.BOOKING_GUIDE_CONTACT,
    primaryKeys = ["bookingNumber"]
)
data class  DBBookingGuideContact(
    val bookingNumber: Long,
    val phone: String? = null,
    val whatsAppNumber:String? = null,
    val email: String? = null,
)
