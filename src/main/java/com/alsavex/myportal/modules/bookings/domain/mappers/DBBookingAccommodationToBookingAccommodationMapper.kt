/*
 * Copies a stored booking accommodation row into the domain BookingAccommodation, keeping the
 * booking number, accommodation id, accommodation name and position exactly as stored, with no
 * lookup or conversion of any value.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.BookingAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingAccommodation
import com.welriria.core.classes.Mapper

class DBBookingAccommodationToBookingAccommodationMapper : Mapper<DBBookingAccommodation, BookingAccommodation>() {

    override fun map(value: DBBookingAccommodation): BookingAccommodation {
        val bookingAccommodation = BookingAccommodation(
                bookingNumber = value.bookingNumber,
                accommodationId = value.accommodationId,
                accommodationName = value.accommodationName,
                position = value.position)

        return bookingAccommodation
    }
}
