/*
 * Room entity for one ski material rented under a booking, stored in the booking ski material
 * table; each row also carries the participant, age category, barcode and rental dates.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

/**
 * Composite key lets one booking hold many ski materials.
 */
@Entity(
    tableName = Table.BOOKING_SKI_MATERIAL,
    primaryKeys = ["bookingNumber", "skiMaterialId"]
)
/**
 * Only the two key fields lack defaults, so a row can be built from them alone; the others default
 * to null, and isNew defaults to false.
 */
data class DBBookingSkiMaterial(
        val bookingNumber: Long,
        val skiMaterialId: String,
        val participantId: Long? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val ageCategory: String? = null,
        val barcode: String? = null,
        val description: String? = null,
        val startDate: Date? = null,
        val endDate: Date? = null,
        val isNew: Boolean = false,
        val position: Int? = null)
