/*
 * Maps a stored booking preference row to the domain BookingPreference by copying its booking
 * number, preference id, code and description one to one, with no lookup or conversion.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.domain.entities.BookingPreference
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPreference
import com.welriria.core.classes.Mapper

class DBBookingPreferenceToBookingPreferenceMapper : Mapper<DBBookingPreference, BookingPreference>() {

    override fun map(value: DBBookingPreference): BookingPreference {
        val bookingPreference = BookingPreference(
                bookingNumber = value.bookingNumber,
                preferenceId = value.preferenceId,
                code = value.code,
                description = value.description
        )

        return bookingPreference
    }
}
