package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Keyed per booking, accommodation and excursionId, so the same excursionId may repeat across
 * bookings.
 */
@Entity(
    tableName = Table.EXCURSION,
    primaryKeys = ["bookingNumber", "accommodationId", "excursionId"]
)
data class DBExcursion(
    val bookingNumber: Long,
    val accommodationId: Long,
    val excursionId: String,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val excursionUrl: String? = null,
    val position: Int = 0
)
