/*
 * The user's possible roles toward a booking: main booker, participant or non-participant.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

/**
 * How the user is related to the booking; stored values that are not recognised fall under
 * UNKNOWN.
 */
enum class BookingPermissionType {
    UNKNOWN,
    MAIN_BOOKER,
    PARTICIPANT,
    NON_PARTICIPANT,
}
