/*
 * Converts a possibly null API booking into a booking row together with its accommodation rows,
 * and all of them share the booking's own number. A null input, or one whose booking number is
 * null, maps to null, so no row is built without its key. The permissions type is read from the
 * nested permissions object.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBooking
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.welriria.core.classes.Mapper

class ApiBookingToDBBookingMapper : Mapper<ApiBooking?, DBBookingWithRelations?>() {

    override fun map(value: ApiBooking?): DBBookingWithRelations? {
        // Checking value?.bookingNumber covers both a null booking and a null number in one test.
        // After it, value is smart-cast to non-null and can be used without safe calls below.
        return if (value?.bookingNumber != null) {
            // Accommodations come from the locations list, and locations with no accommodation id
            // are skipped first. That filter is what keeps the !! in the map step from throwing.
            // For example, three locations where one lacks an id give two accommodation rows.
            DBBookingWithRelations(
                booking = DBBooking(
                    bookingNumber = value.bookingNumber,
                    bookingDate = value.bookingDate,
                    publicationCode = value.publicationCode,
                    departureDate = value.departureDate,
                    returnDate = value.returnDate,
                    holidayStatus = value.holidayStatus,
                    bookingStatus = value.bookingStatus,
                    bookingName = value.bookingName,
                    bookingImageUrl = value.bookingImageUrl,
                    permissionsType = value.permissions.permissionsType
                ),
                accommodations = value.locations
                    .filter { apiBookingLocation -> apiBookingLocation.accommodationId != null }
                    .map { apiBookingLocation ->
                        DBBookingAccommodation(
                            bookingNumber = value.bookingNumber,
                            accommodationId = apiBookingLocation.accommodationId!!,
                            accommodationName = apiBookingLocation.accommodationName
                        )
                    }
            )
        } else null
    }
}
