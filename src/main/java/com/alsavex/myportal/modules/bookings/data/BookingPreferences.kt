/*
 * Holds the number of the selected booking, or null when none.
 */
package com.alsavex.myportal.modules.bookings.data

interface BookingPreferences {
    var selectedBookingNumber: Long?
}
