package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * One row per booking number; inserting another accommodation for the same booking conflicts on
 * this key.
 */
@Entity(
    tableName = Table.ACCOMMODATION_EXCURSION,
    primaryKeys = ["bookingNumber", "accommodationId"]
)
data class DBAccommodationExcursion(
    val bookingNumber: Long,
    val accommodationId: Long,
    val url: String? = null
)
