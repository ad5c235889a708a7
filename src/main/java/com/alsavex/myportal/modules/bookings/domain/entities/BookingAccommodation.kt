/*
 * Links a booking number to an accommodation's ID, name and position; any field may be null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class BookingAccommodation(
    val bookingNumber: Long? = null,
    val accommodationId: Long? = null,
    val accommodationName: String? = null,
    val position: Int? = null)
