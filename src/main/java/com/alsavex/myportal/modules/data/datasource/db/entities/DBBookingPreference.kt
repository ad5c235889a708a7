package com.alsavex.myportal.modules.data.datasource.db.entities

/**
 * A preference is tied to one booking by bookingNumber and preferenceId, and code and description
 * may be null.
 */
data class DBBookingPreference(
    val bookingNumber: Long,
    val preferenceId: Long,
    val code: String? = null,
    val description: String? = null
)
