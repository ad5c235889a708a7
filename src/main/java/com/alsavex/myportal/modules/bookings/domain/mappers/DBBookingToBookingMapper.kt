/*
 * Converts a stored booking and its related rows into a domain Booking. Each related collection,
 * the price overview and the guide contact are converted by their own mapper; a missing relation
 * stays null. The three string status codes go through the private lookups below, which fall back
 * to UNKNOWN. Four scalar fields must be present, or the conversion throws.
 */
package com.alsavex.myportal.modules.bookings.domain.mappers

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPermissionType
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.welriria.core.classes.Mapper

class DBBookingToBookingMapper : Mapper<DBBookingWithRelations, Booking>() {
    override fun map(value: DBBookingWithRelations): Booking {
        // With the safe call, a null relation stays null and its mapper is never created, while an
        // empty list maps to an empty list, so callers can tell "not loaded" from "none". The same
        // pattern holds for the lines below.
        val accommodations = value.accommodations?.map(DBBookingAccommodationToBookingAccommodationMapper()::map)
        val participants = value.participants?.map(DBParticipantWithPhonesToParticipantMapper()::map)
        val preferences = value.preferences?.map(DBBookingPreferenceToBookingPreferenceMapper()::map)
        val services = value.services?.map(DBServiceWithParticipantsToServiceMapper()::map)
        val flights = value.flights?.map(DBServiceFlightToServiceFlightMapper()::map)
        val buses = value.buses?.map(DBServiceBusWithParticipantsToServiceBusMapper()::map)
        val busTransfers = value.busTransfers?.map(DBServiceBusTransferToServiceBusTransferMapper()::map)
        val transfers = value.transfers?.map(DBServiceTransferToServiceTransferMapper()::map)
        val skiMaterials = value.skiMaterials?.map(DBBookingSkiMaterialToBookingSkiMaterialMapper()::map)
        // Total price and guide contact are single nested objects rather than lists, so they go
        // through let instead of map; null input still gives null.
        val priceOverview = value.totalPrice?.let(DBBookingPriceOverviewToBookingPriceOverviewMapper()::map)
        val priceDetails = value.priceDetails?.map(DBBookingPriceDetailToBookingPriceDetailMapper()::map)
        val guideContact = value.guideContact?.let(DBBookingGuideContactToBookingGuideContactMapper()::map)
        // The !! on publicationCode, bookingDate, departureDate and returnDate throws a
        // NullPointerException when any of them is null, so the whole booking fails rather than
        // being built with gaps; every other field passes through as it is.
        return Booking(
            bookingNumber = value.booking.bookingNumber,
            accommodations = accommodations,
            publicationCode = value.booking.publicationCode!!,
            bookingDate = value.booking.bookingDate!!,
            departureDate = value.booking.departureDate!!,
            returnDate = value.booking.returnDate!!,
            holidayStatus = mapHolidayStatus(value.booking.holidayStatus),
            bookingStatus = mapBookingStatus(value.booking.bookingStatus),
            bookingImageUrl = value.booking.bookingImageUrl,
            bookingName = value.booking.bookingName,
            participants = participants,
            preferences = preferences,
            services = services,
            flights = flights,
            buses = buses,
            busTransfers = busTransfers,
            transfers = transfers,
            skiMaterials = skiMaterials,
            totalPrice = priceOverview,
            priceDetails = priceDetails,
            isSelfServiceEnabled = value.booking.isSelfServiceEnabled,
            reviewLink = value.booking.reviewLink,
            isBookingRelationDeletable = value.booking.isBookingRelationDeletable,
            isCancellationEnabled = value.booking.isCancellationEnabled,
            permissionType = mapBookingPermissionType(value.booking.permissionsType),
            guideContact = guideContact,
        )
    }

    /**
     * The stored string is compared by equality against each DB enum's identifier, so the match is
     * exact and case-sensitive. Null, or any text matching none of the four identifiers, yields
     * UNKNOWN instead of an error.
     */
    private fun mapHolidayStatus(dbHolidayStatus: String?): BookingHolidayStatus {
        return when (dbHolidayStatus) {
            BookingsDataProvider.DBBookingHolidayStatus.PAST.identifier -> BookingHolidayStatus.PAST
            BookingsDataProvider.DBBookingHolidayStatus.UPCOMING.identifier -> BookingHolidayStatus.UPCOMING
            BookingsDataProvider.DBBookingHolidayStatus.CURRENT.identifier -> BookingHolidayStatus.CURRENT
            BookingsDataProvider.DBBookingHolidayStatus.CANCELLED_CORONA.identifier -> BookingHolidayStatus.CANCELLED_CORONA
            else -> BookingHolidayStatus.UNKNOWN
        }
    }

    /**
     * Same exact-match lookup: only the three known identifiers map to a status, and null or
     * unexpected text becomes UNKNOWN.
     */
    private fun mapBookingStatus(dbBookingStatus: String?): BookingStatus {
        return when (dbBookingStatus) {
            BookingsDataProvider.DBBookingStatus.CONFIRMED.identifier -> BookingStatus.CONFIRMED
            BookingsDataProvider.DBBookingStatus.CANCELLED.identifier -> BookingStatus.CANCELLED
            BookingsDataProvider.DBBookingStatus.CANCELLED_BY_REBOOKING.identifier -> BookingStatus.CANCELLED_BY_REBOOKING
            else -> BookingStatus.UNKNOWN
        }
    }

    /**
     * Reads the booking's permissionsType column; null or an unmatched identifier gives UNKNOWN,
     * so new server values never make mapping fail.
     */
    private fun mapBookingPermissionType(dbPermissionType: String?): BookingPermissionType {
        return when (dbPermissionType) {
            BookingsDataProvider.DBPermissionType.MAIN_BOOKER.identifier -> BookingPermissionType.MAIN_BOOKER
            BookingsDataProvider.DBPermissionType.PARTICIPANT.identifier -> BookingPermissionType.PARTICIPANT
            BookingsDataProvider.DBPermissionType.NON_PARTICIPANT.identifier -> BookingPermissionType.NON_PARTICIPANT
            else -> BookingPermissionType.UNKNOWN
        }
    }
}
