package com.alsavex.myportal.modules.bookings.domain.entities

/**
 * A travel preference of a booking; code and description may be null.
 */
data class BookingPreference(
    val bookingNumber: Long,
    val preferenceId: Long,
    val code: String? = null,
    val description: String? = null
)
