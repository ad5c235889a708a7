/*
 * Room table row for a transfer service, tied to a booking by bookingNumber, with only serviceType
 * required beyond the key.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table
import java.util.Date

@Entity(
    tableName = Table.BOOKING_SERVICE_TRANSFER
)
/**
 * A serviceId of 0 lets autoGenerate assign a new id on insert; the participant relation classes
 * join on this column.
 */
data class DBServiceTransfer(
    @PrimaryKey(autoGenerate = true)
    val serviceId: Long = 0,
    val bookingNumber: Long,
    val serviceType: String,
    val code: String? = null,
    val transferType: String? = null,
    val name: String? = null,
    val typeDescription: String? = null,
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val productId: Long? = null,
    val position: Int? = null,
)
