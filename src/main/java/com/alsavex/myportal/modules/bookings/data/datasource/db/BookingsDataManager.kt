package com.alsavex.myportal.modules.bookings.data.datasource.db

import androidx.room.withTransaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations

class BookingsDataManager {

    /**
     * Country, region and city are each optional; a null one is skipped, not cleared.
     */
    suspend fun saveAccommodation(accommodationWithRelations: DBAccommodationWithRelations, publicationCode: String) {
        // Every write below shares one Room transaction, so if any step throws, the accommodation,
        // its images, places and facilities all roll back together.
        database.withTransaction {

            //insert/update the accommodation
            database.accommodationDao().insertOrUpdateAccommodation(accommodationWithRelations.accommodation)

            //update accommodation images
            database.accommodationImageDao().updateAccommodationImages(
                accommodationId = accommodationWithRelations.accommodation.accommodationId,
                publicationCode = publicationCode,
                accommodationImages = accommodationWithRelations.images
            )

            //insert/update countries
            accommodationWithRelations.countryRegionAndCity?.country?.let { database.countryDao().insertOrUpdate(it.country) }

            //insert/update region
            accommodationWithRelations.countryRegionAndCity?.region?.let { database.regionDao().insertOrUpdate(it.region) }

            //insert/update city
            accommodationWithRelations.countryRegionAndCity?.city?.let { database.cityDao().insertOrUpdate(it.city) }

            //update facilities
            database.facilityDao().updateFacilities(
                facilities = accommodationWithRelations.facilities,
                accommodationId = accommodationWithRelations.accommodation.accommodationId,
                publicationCode = publicationCode
            )
        }
    }

    suspend fun saveApiBookingList(arrayBookings: List<DBBookingWithRelations>) {
        // Removal, update and relation rewrite run as one transaction, so a failure part way
        // leaves the previous booking list unchanged.
        database.withTransaction {

            // Only the booking rows feed the delete and partial update; each item's accommodation
            // links are written separately below, one booking number at a time.
            val bookings = arrayBookings.map { it.booking }

            //delete bookings
            deleteRemovedBookings(bookings)

            //update bookings
            database.bookingDao().updateBookingsPartial(bookings)

            //booking/accommodations relation
            arrayBookings.forEach {
                // An item with an empty accommodation list still gets this call.
                database.bookingAccommodationDao().updateBookingAccommodation(
                    bookingNumber = it.booking.bookingNumber,
                    bookingAccommodations = it.accommodations
                )
            }
        }
    }
}
