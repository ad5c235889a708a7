/*
 * Builds a list of dated stays once, at construction, from a booking and its accommodations, and
 * answers queries from that list. Each accommodation yields one stay per accommodation service, or
 * a single stay spanning the booking when it has no service. The stays are sorted with the
 * ascending comparator. The ordered accommodation list and the multi-country, multi-region and
 * multi-city checks derive from those stays, and the current accommodation is picked by date.
 */
package com.alsavex.myportal.modules.bookings.presentation

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.comparators.AccommodationWithDatesComparator
import com.alsavex.myportal.modules.bookings.presentation.entities.AccommodationWithDates
import java.util.Date

/**
 * Works out when the booking stays in each of its accommodations. The stay dates come from the
 * booking's accommodation services; an accommodation without such a service is taken to last the
 * whole booking.
 */
class BookingAccommodationsDatesManager(
    private val booking: Booking,
    private val sortedAccommodations: List<Accommodation>
) {
    /** Every stay of the booking, earliest first. */
    private val accommodationsWithDates: List<AccommodationWithDates> =
        sortedAccommodations.flatMap { accommodation ->
            val services = booking.getAccommodationServices(accommodation.accommodationId)
            if (services.isEmpty()) {
                listOf(AccommodationWithDates(booking.departureDate, booking.returnDate, accommodation))
            } else {
                services.map { AccommodationWithDates(it.startDate, it.endDate, accommodation) }
            }
        }.sortedWith(AccommodationWithDatesComparator(AccommodationWithDatesComparator.Order.ASC))

    /** The accommodations in the order the booking stays in them, each once. */
    val accommodationsOrdered: List<Accommodation> =
        accommodationsWithDates.map { it.accommodation }.distinctBy { it.accommodationId }

    /**
     * True only when at least two distinct country ids appear. Accommodations without a country
     * are skipped, so one known country plus one missing gives false.
     */
    val isMultipleCountryBooking: Boolean
        get() = accommodationsOrdered.mapNotNull { it.country?.countryId }.distinct().size > 1

    val isMultipleRegionsBooking: Boolean
        get() = accommodationsOrdered.mapNotNull { it.region?.regionId }.distinct().size > 1

    val isMultipleCitiesBooking: Boolean
        get() = accommodationsOrdered.mapNotNull { it.city?.cityId }.distinct().size > 1

    /** The stays in the accommodation with the given id, earliest first. */
    fun getAccommodationDates(accommodationId: Long?): List<AccommodationWithDates> =
        accommodationsWithDates.filter { it.accommodation.accommodationId == accommodationId }

    /**
     * The accommodation the user stays in on [today]. Before the holiday (or between two stays) it
     * is the next one, after the holiday the last one; null only when no accommodation is known.
     */
    fun getCurrentAccommodation(today: Date): Accommodation? {
        // Three passes, in this order: first a stay that covers today, else the first stay that
        // starts after today, else the last stay. Example: with stays on days 1–5 and 10–15, day 7
        // gives the second stay and day 20 also gives the second stay, as the last one.
        val current = accommodationsWithDates.firstOrNull { stay ->
            val start = stay.startDate ?: booking.departureDate
            // A missing stay date falls back to the booking's own date, and both end days count as
            // inside the stay.
            val end = stay.endDate ?: booking.returnDate
            !today.before(start) && !today.after(end)
        } ?: accommodationsWithDates.firstOrNull { stay ->
            today.before(stay.startDate ?: booking.departureDate)
        } ?: accommodationsWithDates.lastOrNull()
        return current?.accommodation
    }
}
