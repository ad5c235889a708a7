package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Excursions are deleted along with their accommodation for the same booking, so the same
 * excursionId may repeat across bookings.
 */
@Entity(
    tableName = "excursions",
    primaryKeys = ["bookingNumber", "accommodationId", "excursionId"],
    foreignKeys = [
        ForeignKey(
            entity = DBAccommodation::class,
            parentColumns = arrayOf("bookingNumber", "accommodationId"),
            childColumns = arrayOf("bookingNumber", "accommodationId"),
            onDelete = ForeignKey.CASCADE
        ),
    ],
    indices = [
        Index(value = ["bookingNumber", "accommodationId"])
    ]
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
