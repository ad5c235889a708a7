package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per booking number; inserting another accommodation for the same booking conflicts on
 * this key.
 */
@Entity(tableName = "booking_excursions")
data class DBAccommodationExcursion(
    @PrimaryKey val bookingNumber: Long,
    val accommodationId: Long,
    val url: String? = null
)
