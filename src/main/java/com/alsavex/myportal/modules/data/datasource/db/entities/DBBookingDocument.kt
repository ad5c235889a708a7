package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Only isNew and primary are never null. The other fields are mutable and default to null until
 * filled, and primary defaults to 0.
 */
@Entity(
    tableName = Table.BOOKING_DOCUMENT,
    indices = [
        Index(value = ["bookingNumber", "name", "url", "type", "displayName", "accountName"], unique = true)
    ]
)
data class DBBookingDocument(
    @PrimaryKey(autoGenerate = true)
    val primary: Int = 0,
    var bookingNumber: Long? = null,
    var name: String? = null,
    var url: String? = null,
    var type: String? = null,
    var displayName: String? = null,
    var accountName: String? = null,
    var isNew: Boolean = false,
    var position: Int? = null,
    var version:Int? = null
)
