package com.alsavex.myportal.modules.data.datasource.db.entities

/**
 * Each accommodation row is keyed by bookingNumber and accommodationId, and position defaults to 0
 * but may still be null.
 */
data class DBBookingAccommodation(
    val bookingNumber: Long,
    val accommodationId: Long,
    val accommodationName: String? = null,
    val position: Int? = 0
)
