/*
 * Caches bookings and their related data in the Room database and rebuilds them for reading. API
 * responses are mapped into DB entities and written inside `withTransaction`, so each save commits
 * completely or not at all. `saveBookings` sends the list through `saveApiBookingList`, which
 * first purges bookings missing from the list (via `deleteRemovedBookings` and `deleteBooking`)
 * and then updates the rest. `saveBookingDetails` rebuilds one booking row by merging stored list
 * fields with detail fields, then replaces each child table, with `saveServices` routing services
 * by type. Reads go through `withRelations`, which loads a booking's participants once and shares
 * them among its services through an id map.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.db

import androidx.room.withTransaction
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.AccommodationApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingDetailsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingDocumentsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiAccommodationToDBAccommodationMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingDocumentToDBBookingDocumentMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingGuideContactToDBBookingGuideContactMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingParticipantToDBParticipantMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingPaymentInfoToDBBookingPriceOverviewMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingPreferenceToDBBookingPreferenceMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingPriceDetailToDBBookingPriceDetailMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingServiceToDBServiceBusMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingServiceToDBServiceBusTransferMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingServiceToDBServiceFlightMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingServiceToDBServiceMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingServiceToDBServiceTransferMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingSkiMaterialToDBBookingSkiMaterialMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiBookingToDBBookingMapper
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiBookingService
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodation
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursionWithExcursions
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryAndDBRegionAndDBCity
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantWithPhones
import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionWithRelations
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransferWithParticipants
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusWithParticipants
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggageWithParticipants
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightWithParticipants
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransferWithParticipants
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceWithParticipants

/**
 * Reads and writes the bookings and everything cached with them (participants, services, prices,
 * documents, accommodations, destination info, excursions, timeline) in [database]. A booking is
 * read back with all its relations, as one [DBBookingWithRelations].
 */
class BookingsDataManager(private val database: MyPortalDatabase) {

    /**
     * Writes the accommodation, its images, its country, region and city, and its facilities in
     * one transaction. Images and facilities are passed with the accommodation id and
     * `publicationCode`, so they are stored per publication code. A country, region or city
     * missing from `countryRegionAndCity` is skipped, not deleted, so an earlier cached copy
     * stays.
     */
    suspend fun saveAccommodation(accommodationWithRelations: DBAccommodationWithRelations, publicationCode: String) {
        // If any DAO call below throws, every write made so far in this block is rolled back, and
        // the call fails as a whole.
        database.withTransaction {

            //insert/update the accommodation
            database.accommodationDao().insertOrUpdateAccommodation(accommodationWithRelations.accommodation)

            //update accommodation images
            database.accommodationImageDao().updateAccommodationImages(
                accommodationId = accommodationWithRelations.accommodation.accommodationId,
                publicationCode = publicationCode,
                images = accommodationWithRelations.images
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

    /**
     * The order matters: stale bookings are purged before the survivors are updated, then each
     * booking's accommodation links are rewritten. `deleteRemovedBookings` calls `deleteBooking`,
     * whose own `withTransaction` runs inside this one. A failure in any step therefore also
     * undoes the deletions.
     */
    suspend fun saveApiBookingList(arrayBookings: List<DBBookingWithRelations>) {
        database.withTransaction {

            // Only the booking rows drive deletion and the partial update; each booking's
            // accommodations are handled separately in the loop below.
            val bookings = arrayBookings.map { it.booking }

            //delete bookings
            deleteRemovedBookings(bookings)

            //update bookings
            database.bookingDao().updateBookingsPartial(bookings)

            //booking/accommodations relation
            arrayBookings.forEach {
                // Called once per booking with that booking's accommodation list; an empty list is
                // still passed through to the DAO.
                database.bookingAccommodationDao().updateBookingAccommodation(
                    bookingNumber = it.booking.bookingNumber,
                    accommodations = it.accommodations
                )
            }
        }
    }

    /**
     * Maps the API accommodation with the same `publicationCode` that is then used to scope its
     * images and facilities.
     */
    suspend fun saveAccommodation(response: AccommodationApiResponse, publicationCode: String) {
        saveAccommodation(ApiAccommodationToDBAccommodationMapper(publicationCode).map(response.accommodation), publicationCode)
    }

    /**
     * Null when the accommodation is not cached.
     */
    suspend fun getAccommodation(accommodationId: Long, publicationCode: String): DBAccommodationWithRelations? {
        // The DAO result is treated as nullable; when no row exists the method returns at once and
        // queries nothing else.
        val accommodation = database.accommodationDao().getAccommodation(accommodationId, publicationCode) as DBAccommodation?
            ?: return null
        // The city, region and country lookups form a chain. Each level is found only through the
        // one before it: region via the city's `regionId`, country via the region's `countryId`.
        // For example, with `cityId` 7 cached and pointing to region 3, but region 3 missing, both
        // region and country come back null, even if the country row is cached.
        val city = accommodation.cityId?.let { getCity(it, publicationCode) }
        // Null when the city is null, has no `regionId`, or the region is not cached.
        val region = city?.city?.regionId?.let { getRegion(it, publicationCode) }
        // Null when the region is null, has no `countryId`, or the country is not cached.
        val country = region?.region?.countryId?.let { getCountry(it, publicationCode) }
        // Images and facilities are always queried, so an accommodation without them gets whatever
        // the DAOs return for no rows.
        return DBAccommodationWithRelations(
            accommodation = accommodation,
            images = database.accommodationImageDao().getAccommodationImages(accommodationId, publicationCode),
            countryRegionAndCity = DBCountryAndDBRegionAndDBCity(country, region, city),
            facilities = database.facilityDao().getAccommodationFacilities(accommodationId, publicationCode),
        )
    }

    /**
     * Each booking is expanded by `withRelations`, which runs many queries per booking. The cost
     * therefore grows with the number of bookings times their services.
     */
    suspend fun getAllBookings(): List<DBBookingWithRelations> =
        database.bookingDao().getAllBookings().map { withRelations(it) }

    /**
     * Null when the booking is not cached.
     */
    suspend fun getBooking(bookingNumber: Long): DBBookingWithRelations? =
        database.bookingDao().getBooking(bookingNumber)?.let { withRelations(it) }

    /**
     * Stores the bookings list: bookings no longer in it are removed with everything cached for
     * them; the others keep their details.
     */
    suspend fun saveBookings(response: BookingsApiResponse) {
        // A null `data` or null bookings list becomes an empty list, and null mapper results are
        // dropped. An empty result reaches `deleteRemovedBookings` with nothing to keep, so every
        // cached booking is removed.
        val bookings = ApiBookingToDBBookingMapper().map(response.data?.bookings.orEmpty()).filterNotNull()
        saveApiBookingList(bookings)
    }

    /**
     * Stores the details of one booking, replacing what was cached for it.
     */
    suspend fun saveBookingDetails(bookingNumber: Long, response: BookingDetailsApiResponse) {
        // With no details in the response, nothing is written and the cached data stays as it was.
        val details = response.bookingDetails ?: return
        database.withTransaction {
            val bookingDao = database.bookingDao()
            // The stored row is read before anything is written, so the list fields and the
            // first-time check reflect the state before this save.
            val stored = bookingDao.getBooking(bookingNumber)
            // Computed before participants are replaced below; after that, `isDetailed` would
            // already be true and the first-time case could never be seen.
            val isFirstTime = stored == null || !stored.isDetailed()
            // Merge rules: `bookingDate`, `holidayStatus`, `bookingStatus`, `bookingName` and
            // `bookingImageUrl` come only from the stored row. `publicationCode`, `departureDate`
            // and `returnDate` prefer the details and fall back to the stored values. The flags
            // and `permissionsType` always come from the details. With no stored row, the
            // list-only fields are null.
            val booking = DBBooking(
                bookingNumber = bookingNumber,
                bookingDate = stored?.bookingDate,
                publicationCode = details.publicationCode ?: stored?.publicationCode,
                departureDate = details.departureDate ?: stored?.departureDate,
                returnDate = details.returnDate ?: stored?.returnDate,
                holidayStatus = stored?.holidayStatus,
                bookingStatus = stored?.bookingStatus,
                bookingName = stored?.bookingName,
                bookingImageUrl = stored?.bookingImageUrl,
                isSelfServiceEnabled = details.isSelfServiceEnabled,
                reviewLink = details.reviewLink,
                isBookingRelationDeletable = details.isBookingRelationDeletable,
                isCancellationEnabled = details.isCancellationEnabled,
                permissionsType = details.permissions.permissionsType,
            )
            // The merged row is written before the child tables, all within the same transaction.
            bookingDao.insertOrUpdate(booking)

            // Participants the mapper cannot map (null) are dropped, so they get neither a row nor
            // phones.
            val participants = ApiBookingParticipantToDBParticipantMapper(bookingNumber)
                .map(details.participants.orEmpty()).filterNotNull()
            // Replaces the booking's participants with the mapped set; the phone list of each
            // participant is stored separately below.
            database.participantDao().updateParticipants(bookingNumber, participants.map { it.participant })
            // Every phone of the booking is cleared first, so phones of participants no longer in
            // the response disappear. Each remaining participant's phones are then written one by
            // one.
            database.participantPhoneDao().deleteParticipantPhonesByBookingNumber(bookingNumber)
            participants.forEach {
                // Phones are keyed by booking number and participant id together.
                database.participantPhoneDao().updateParticipantPhones(bookingNumber, it.participant.participantId, it.participantPhones)
            }

            // Preferences are replaced as a whole; a null list from the API becomes an empty list.
            database.bookingPreferenceDao().updateBookingPreferences(
                bookingNumber,
                ApiBookingPreferenceToDBBookingPreferenceMapper(bookingNumber).map(details.preferences.orEmpty()),
            )
            // The price overview is mapped from `bookingPaymentInfo`, not from
            // `bookingPriceOverview`; the latter feeds only the price details below.
            val priceOverview = details.bookingPaymentInfo?.let { ApiBookingPaymentInfoToDBBookingPriceOverviewMapper(bookingNumber).map(it) }
            // When the response has no payment info, the stored overview is deleted so an outdated
            // price is not read back.
            if (priceOverview != null) {
                database.bookingPriceOverviewDao().updateBookingPrice(bookingNumber, priceOverview)
            } else {
                database.bookingPriceOverviewDao().deleteBookingPrice(bookingNumber)
            }
            // Price details come from `bookingPriceOverview.bookingPriceDetails`; a missing
            // overview or list is stored as empty.
            database.bookingPriceDetailDao().updateBookingPriceDetails(
                bookingNumber,
                ApiBookingPriceDetailToDBBookingPriceDetailMapper(bookingNumber).map(details.bookingPriceOverview?.bookingPriceDetails.orEmpty()),
            )

            // Runs inside this transaction, so the old services are removed and the new ones
            // inserted together with the rest of the details.
            saveServices(bookingNumber, details.services.orEmpty())

            val skiMaterialDao = database.bookingSkiMaterialDao()
            // `isFirstTime` is true both when no booking row existed and when the row came only
            // from the list, with no participants yet.
            skiMaterialDao.updateBookingSkiMaterials(
                bookingNumber = bookingNumber,
                skiMaterials = ApiBookingSkiMaterialToDBBookingSkiMaterialMapper(bookingNumber).map(details.skiMaterials.orEmpty()),
                // Nothing is highlighted the first time the details are cached.
                isFirstTime = isFirstTime,
            )
            // Passes null when the response has no guide contact; what the DAO does with null
            // decides whether a previous contact is kept.
            database.bookingGuideContactDao().updateBookingGuideContact(
                bookingNumber,
                details.guideContact?.let { ApiBookingGuideContactToDBBookingGuideContactMapper(bookingNumber).map(it) },
            )
        }
    }

    /**
     * Removes the booking and everything cached for it.
     */
    suspend fun deleteBooking(bookingNumber: Long) {
        // Clears every table keyed by this booking number, ending with the booking row itself, all
        // in one transaction. It is also reached from `deleteRemovedBookings` during a list save.
        database.withTransaction {
            // Goes first because `deleteServices` reads the booking's flights to find their
            // luggage before deleting them.
            deleteServices(bookingNumber)
            // Phones are deleted before the participants they belong to, keyed by the booking
            // number alone.
            database.participantPhoneDao().deleteParticipantPhonesByBookingNumber(bookingNumber)
            database.participantDao().deleteParticipantsByBooking(bookingNumber)
            database.bookingPreferenceDao().deleteBookingPreferencesByBooking(bookingNumber)
            database.bookingPriceOverviewDao().deleteBookingPrice(bookingNumber)
            database.bookingPriceDetailDao().deleteBookingPriceDetails(bookingNumber)
            database.bookingSkiMaterialDao().deleteBookingSkiMaterialsByBooking(bookingNumber)
            database.bookingGuideContactDao().deleteBookingGuideContact(bookingNumber)
            database.documentDao().deleteBookingDocumentsByBookingNumber(bookingNumber)
            database.bookingAccommodationDao().deleteBookingAccommodationByBooking(bookingNumber)
            // Excursion links and excursions are both deleted by booking number, matching how
            // `saveBookingExcursions` stores them.
            database.accommodationExcursionDao().deleteAccommodationExcursion(bookingNumber)
            database.excursionDao().deleteExcursions(bookingNumber)
            database.bookingTimelineDao().deleteBookingTimeline(bookingNumber)
            // The booking row goes last, after every table keyed by its number has been cleared.
            database.bookingDao().deleteBooking(bookingNumber)
        }
    }

    /**
     * Returns the documents exactly as the DAO stores them, including their new flag.
     */
    suspend fun getBookingDocuments(bookingNumber: Long): List<DBBookingDocument> =
        database.documentDao().getAllDocumentsByBookingNumber(bookingNumber)

    /**
     * The DAO flags as new the documents that were not there (or have changed) since the last
     * save.
     */
    suspend fun saveBookingDocuments(bookingNumber: Long, response: BookingDocumentsApiResponse) {
        // The index in the response becomes each document's position, keeping the API order. Every
        // document is mapped with the same `false` argument, and marking documents as new is left
        // to `insertBookingDocuments`.
        val documents = response.documents.orEmpty().mapIndexed { index, document ->
            ApiBookingDocumentToDBBookingDocumentMapper(bookingNumber, false, index).map(document)
        }
        // Not wrapped in `withTransaction` here; the DAO call is the only write.
        database.documentDao().insertBookingDocuments(bookingNumber, documents)
    }

    /**
     * False when no stored document matches.
     */
    suspend fun setBookingDocumentAsNotNew(bookingNumber: Long, documentType: String, documentName: String, documentUrl: String): Boolean =
        database.documentDao().setBookingDocumentAsNotNew(bookingNumber, documentType, documentName, documentUrl) > 0

    /**
     * Always returns true, whatever number of rows `setSkiMaterialsAsNotNew` changed, unlike
     * `setBookingDocumentAsNotNew`.
     */
    suspend fun setBookingSkiMaterialsAsNotNew(bookingNumber: Long): Boolean {
        database.bookingSkiMaterialDao().setSkiMaterialsAsNotNew(bookingNumber)
        return true
    }

    /**
     * The parts whose id is null or that are not cached are null.
     */
    suspend fun getCountryAndRegionAndCity(publicationCode: String, countryId: Long?, regionId: Long?, cityId: Long?): DBCountryAndDBRegionAndDBCity =
        DBCountryAndDBRegionAndDBCity(
            country = countryId?.let { getCountry(it, publicationCode) },
            region = regionId?.let { getRegion(it, publicationCode) },
            city = cityId?.let { getCity(it, publicationCode) },
        )

    /**
     * The country's id and publication code scope its images and expert tips. All three writes
     * commit together; region and city details below follow the same pattern.
     */
    suspend fun saveCountryDetails(country: DBCountryWithRelations) {
        val id = country.country.countryId
        val publicationCode = country.country.publicationCode
        database.withTransaction {
            database.countryDao().insertOrUpdate(country.country)
            // Images are replaced for this country id and publication code.
            database.countryImageDao().updateCountryImages(country.images, id, publicationCode)
            // Expert tips are stored against the country id and publication code.
            database.expertTipDao().insertByCountry(country.expertTips, id, publicationCode)
        }
    }

    /**
     * Same as `saveCountryDetails`, keyed by region id and publication code.
     */
    suspend fun saveRegionDetails(region: DBRegionWithRelations) {
        val id = region.region.regionId
        val publicationCode = region.region.publicationCode
        database.withTransaction {
            database.regionDao().insertOrUpdate(region.region)
            database.regionImageDao().updateRegionImages(region.images, id, publicationCode)
            database.expertTipDao().insertByRegion(region.expertTips, id, publicationCode)
        }
    }

    /**
     * Same as `saveCountryDetails`, keyed by city id and publication code.
     */
    suspend fun saveCityDetails(city: DBCityWithRelations) {
        val id = city.city.cityId
        val publicationCode = city.city.publicationCode
        database.withTransaction {
            database.cityDao().insertOrUpdate(city.city)
            database.cityImageDao().updateCityImages(city.images, id, publicationCode)
            database.expertTipDao().insertByCity(city.expertTips, id, publicationCode)
        }
    }

    /**
     * For each accommodation linked to the booking, loads the excursions matching both the booking
     * number and that accommodation's id. This makes one query per accommodation.
     */
    suspend fun getBookingExcursions(bookingNumber: Long): List<DBAccommodationExcursionWithExcursions> =
        database.accommodationExcursionDao().getAccommodationExcursions(bookingNumber).map {
            // Excursions are grouped under the accommodation whose id they carry.
            DBAccommodationExcursionWithExcursions(it, database.excursionDao().getExcursions(bookingNumber, it.accommodationId))
        }

    /**
     * Both tables are replaced in one transaction. The excursions of all accommodations are
     * flattened into one list, and are matched back to their accommodation by id on read.
     */
    suspend fun saveBookingExcursions(excursions: List<DBAccommodationExcursionWithExcursions>, bookingNumber: Long) {
        database.withTransaction {
            // Writes the links first, then the excursions, both keyed by `bookingNumber`.
            database.accommodationExcursionDao().updateAccommodationExcursions(bookingNumber, excursions.map { it.accommodationExcursion })
            database.excursionDao().updateExcursions(bookingNumber, excursions.flatMap { it.excursions })
        }
    }

    /**
     * Filters by publication code as well as booking number, while saving and deleting use the
     * booking number only.
     */
    suspend fun getBookingTimelineItems(publicationCode: String, bookingNumber: Long): List<DBBookingTimelineItem> =
        database.bookingTimelineDao().getBookingTimeline(publicationCode, bookingNumber)

    /**
     * The old timeline is deleted and the new items inserted together. A failed insert rolls the
     * deletion back, so the old items stay.
     */
    suspend fun saveBookingTimelineItems(bookingNumber: Long, items: List<DBBookingTimelineItem>) {
        database.withTransaction {
            database.bookingTimelineDao().deleteBookingTimeline(bookingNumber)
            database.bookingTimelineDao().insertAll(items)
        }
    }

    /**
     * Removes the stored bookings that are not in [bookings].
     */
    private suspend fun deleteRemovedBookings(bookings: List<DBBooking>) {
        // A set of the numbers to keep, so each membership check below is a hash lookup.
        val kept = bookings.map { it.bookingNumber }.toSet()
        // Every stored booking not in the new list is deleted one at a time, each through
        // `deleteBooking` with all its child data.
        database.bookingDao().getAllBookings()
            .filter { it.bookingNumber !in kept }
            .forEach { deleteBooking(it.bookingNumber) }
    }

    /**
     * Details were saved for a booking once its permissions and flags come from them: the list
     * alone leaves a booking without participants.
     */
    private suspend fun DBBooking.isDetailed(): Boolean =
        database.participantDao().getParticipantsByBookingNumber(bookingNumber).isNotEmpty()

    /**
     * Returns null when the country row is missing; images and expert tips are only queried when
     * it exists. `getRegion` and `getCity` below work the same way.
     */
    private suspend fun getCountry(countryId: Long, publicationCode: String): DBCountryWithRelations? =
        database.countryDao().getCountry(countryId, publicationCode)?.let {
            DBCountryWithRelations(
                it,
                database.countryImageDao().getCountryImages(countryId, publicationCode),
                database.expertTipDao().getByCountry(countryId, publicationCode),
            )
        }

    /**
     * Null when the region row is missing; otherwise adds the region's images and expert tips.
     */
    private suspend fun getRegion(regionId: Long, publicationCode: String): DBRegionWithRelations? =
        database.regionDao().getRegion(regionId, publicationCode)?.let {
            DBRegionWithRelations(
                it,
                database.regionImageDao().getRegionImages(regionId, publicationCode),
                database.expertTipDao().getByRegion(regionId, publicationCode),
            )
        }

    /**
     * Null when the city row is missing; otherwise adds the city's images and expert tips.
     */
    private suspend fun getCity(cityId: Long, publicationCode: String): DBCityWithRelations? =
        database.cityDao().getCity(cityId, publicationCode)?.let {
            DBCityWithRelations(
                it,
                database.cityImageDao().getCityImages(cityId, publicationCode),
                database.expertTipDao().getByCity(cityId, publicationCode),
            )
        }

    /**
     * Rebuilds a booking with all its relations. Participants are loaded once with their phones,
     * then shared among the services by id instead of being queried again for each service.
     */
    private suspend fun withRelations(booking: DBBooking): DBBookingWithRelations {
        val bookingNumber = booking.bookingNumber
        // Each participant's phones are fetched by booking number and participant id.
        val participants = database.participantDao().getParticipantsByBookingNumber(bookingNumber).map {
            DBParticipantWithPhones(it, database.participantPhoneDao().getParticipantPhones(bookingNumber, it.participantId))
        }
        // Lookup from participant id to participant. A service link whose id has no participant in
        // this booking is dropped by `mapNotNull`.
        val byId = participants.associateBy { it.participant.participantId }
        // A local helper; `serviceType` is part of the lookup because ids from different service
        // tables can repeat across types.
        suspend fun participantsOf(serviceId: Long, serviceType: String) =
            database.serviceParticipantDao().getServiceParticipantsByService(bookingNumber, serviceId, serviceType)
                .mapNotNull { byId[it.participantId] }

        // Each of the flight, bus, bus transfer, transfer and general services is read from its
        // own table, mirroring how `saveServices` stores them.
        return DBBookingWithRelations(
            booking = booking,
            accommodations = database.bookingAccommodationDao().getBookingAccommodations(bookingNumber),
            preferences = database.bookingPreferenceDao().getBookingPreferences(bookingNumber),
            participants = participants,
            totalPrice = database.bookingPriceOverviewDao().getBookingPrice(bookingNumber),
            priceDetails = database.bookingPriceDetailDao().getBookingPriceDetails(bookingNumber),
            services = database.serviceDao().getBookingServices(bookingNumber).map {
                // General services get their participants through the shared link table, keyed by
                // service id and type.
                DBServiceWithParticipants(it, participantsOf(it.serviceId, it.serviceType))
            },
            flights = database.serviceFlightDao().getBookingFlights(bookingNumber).map { flight ->
                DBServiceFlightWithParticipants(
                    flight,
                    participantsOf(flight.serviceId, flight.serviceType),
                    database.serviceFlightLuggageDao().getServiceFlightLuggage(flight.serviceId).map { luggage ->
                        DBServiceFlightLuggageWithParticipants(
                            luggage,
                            database.serviceFlightLuggageParticipantDao().getServiceFlightLuggageParticipants(luggage.serviceId)
                                .mapNotNull { byId[it.participantId] },
                        )
                    },
                )
            },
            buses = database.serviceBusDao().getBookingBuses(bookingNumber).map {
                // Bus participants come from the same link table, matched with the bus's id and
                // `serviceType`.
                DBServiceBusWithParticipants(it, participantsOf(it.serviceId, it.serviceType))
            },
            busTransfers = database.serviceBusTransferDao().getBookingBusTransfers(bookingNumber).map {
                // Bus transfer participants come from the same link table, matched with the
                // transfer's id and `serviceType`.
                DBServiceBusTransferWithParticipants(it, participantsOf(it.serviceId, it.serviceType))
            },
            transfers = database.serviceTransferDao().getBookingTransfers(bookingNumber).map {
                // Transfer participants come from the same link table, matched with the transfer's
                // id and `serviceType`.
                DBServiceTransferWithParticipants(it, participantsOf(it.serviceId, it.serviceType))
            },
            skiMaterials = database.bookingSkiMaterialDao().getBookingSkiMaterials(bookingNumber),
            guideContact = database.bookingGuideContactDao().getBookingGuideContact(bookingNumber),
        )
    }

    /**
     * Replaces the booking's services: flights, buses, bus transfers and transfers go to their own
     * tables, every other type to the general one; each keeps its participants.
     */
    private suspend fun saveServices(bookingNumber: Long, services: List<ApiBookingService>) {
        // The old services of every type are removed first, so the booking ends up with only the
        // services in `services`.
        deleteServices(bookingNumber)
        val serviceParticipantDao = database.serviceParticipantDao()
        // `position` is the index in the API list, so each table keeps the original order. A
        // service the mapper returns null for is skipped but still uses up its index. For example,
        // a list of flight, unmappable, bus stores positions 0 and 2.
        services.forEachIndexed { position, apiService ->
            when (apiService.serviceType) {
                // For flights, the id returned by `insert` links both the participants and the
                // luggage rows to the new flight.
                BookingsDataProvider.BOOKING_SERVICE_TYPE_FLIGHT ->
                    ApiBookingServiceToDBServiceFlightMapper(bookingNumber).map(apiService)?.let {
                        // The position is set here, since the mapper output does not carry the
                        // list index.
                        val id = database.serviceFlightDao().insert(it.service.copy(position = position))
                        // Participant links use the generated id plus `serviceType`, which is how
                        // `participantsOf` looks them up.
                        serviceParticipantDao.insertServiceParticipants(bookingNumber, id, it.service.serviceType, it.participantIds)
                        it.luggage.forEach { luggage ->
                            val luggageId = database.serviceFlightLuggageDao().insert(luggage.service.copy(flightServiceId = id))
                            database.serviceFlightLuggageParticipantDao().updateFlightLuggageParticipants(luggageId, luggage.participantIds)
                        }
                    }
                // Buses are stored in their own table; their participants are linked with the
                // bus's generated id.
                BookingsDataProvider.BOOKING_SERVICE_TYPE_BUS ->
                    ApiBookingServiceToDBServiceBusMapper(bookingNumber).map(apiService)?.let {
                        val id = database.serviceBusDao().insert(it.service.copy(position = position))
                        serviceParticipantDao.insertServiceParticipants(bookingNumber, id, it.service.serviceType, it.participantIds)
                    }
                // Bus transfers are stored in their own table; their participants are linked with
                // the generated id.
                BookingsDataProvider.BOOKING_SERVICE_TYPE_BUS_TRANSFER ->
                    ApiBookingServiceToDBServiceBusTransferMapper(bookingNumber).map(apiService)?.let {
                        val id = database.serviceBusTransferDao().insert(it.service.copy(position = position))
                        serviceParticipantDao.insertServiceParticipants(bookingNumber, id, it.service.serviceType, it.participantIds)
                    }
                // Transfers are stored in their own table; their participants are linked with the
                // generated id.
                BookingsDataProvider.BOOKING_SERVICE_TYPE_TRANSFER ->
                    ApiBookingServiceToDBServiceTransferMapper(bookingNumber).map(apiService)?.let {
                        val id = database.serviceTransferDao().insert(it.service.copy(position = position))
                        serviceParticipantDao.insertServiceParticipants(bookingNumber, id, it.service.serviceType, it.participantIds)
                    }
                else ->
                    ApiBookingServiceToDBServiceMapper(bookingNumber).map(apiService)?.let {
                        // Every service type not matched above lands in the general services
                        // table.
                        val id = database.serviceDao().insert(it.service.copy(position = position))
                        serviceParticipantDao.insertServiceParticipants(bookingNumber, id, it.service.serviceType, it.participantIds)
                    }
            }
        }
    }

    /**
     * Luggage participants and luggage are found only through the booking's flights. They must
     * therefore be deleted before the flights, or they could no longer be reached.
     */
    private suspend fun deleteServices(bookingNumber: Long) {
        database.serviceFlightDao().getBookingFlights(bookingNumber).forEach { flight ->
            database.serviceFlightLuggageDao().getServiceFlightLuggage(flight.serviceId).forEach {
                // Participants of each luggage item are removed before the luggage row itself.
                database.serviceFlightLuggageParticipantDao().deleteFlightLuggageParticipantsByService(it.serviceId)
            }
            database.serviceFlightLuggageDao().deleteBookingFlightLuggageByFlightServiceId(flight.serviceId)
        }
        // Flights are deleted only after their luggage is gone.
        database.serviceFlightDao().deleteBookingFlightsByBooking(bookingNumber)
        database.serviceBusDao().deleteBookingBusesByBooking(bookingNumber)
        database.serviceBusTransferDao().deleteBookingBusTransfersByBooking(bookingNumber)
        database.serviceTransferDao().deleteBookingTransfersByBooking(bookingNumber)
        database.serviceDao().deleteBookingServicesByBooking(bookingNumber)
        // All participant links of the booking are cleared, for every service type, in one call.
        database.serviceParticipantDao().deleteServiceParticipantsByBooking(bookingNumber)
    }
}
