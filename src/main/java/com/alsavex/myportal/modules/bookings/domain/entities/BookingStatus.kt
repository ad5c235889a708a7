/*
 * Possible states of a booking, including two kinds of cancellation.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

enum class BookingStatus {
    UNKNOWN,
    CONFIRMED,
    CANCELLED,
    CANCELLED_BY_REBOOKING,
}
