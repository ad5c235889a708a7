/*
 * The timing states a booking's holiday can be in, including a corona cancellation.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

/**
 * Where the holiday stands in time; stored values that are not recognised fall under UNKNOWN.
 */
enum class BookingHolidayStatus {
    UNKNOWN,
    UPCOMING,
    CURRENT,
    PAST,
    CANCELLED_CORONA,
}
