package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * One row per booking number and accommodation; storing the same pair again conflicts on this
 * key.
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
