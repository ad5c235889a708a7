/*
 * Booking holds one holiday booking as an immutable data class, and most of its nullable lists are
 * read through derived getters. Most getters turn a null list into an empty one with orEmpty and
 * then filter by direction or type, so callers get empty lists rather than null. The transport
 * checks build on each other: mainTransport calls hasFlights and hasBuses, which use the inbound
 * and outbound getters. Payment and cancellation checks read totalPrice and isCancellationEnabled,
 * while the review and countdown checks compare a caller-supplied today with returnDate and
 * departureDate.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import com.welriria.core.extensions.addDays
import com.welriria.core.utils.DateUtils
import java.util.Date

data class Booking(
    val bookingNumber: Long,
    val accommodations: List<BookingAccommodation>?,
    val publicationCode: String,
    val bookingDate: Date,
    val departureDate: Date,
    val returnDate: Date,
    val holidayStatus: BookingHolidayStatus? = null,
    val bookingStatus: BookingStatus? = null,
    val bookingImageUrl: String? = null,
    val bookingName: String? = null,
    val participants: List<Participant>? = null,
    val preferences: List<BookingPreference>? = null,
    val services: List<Service>? = null,
    val flights: List<ServiceFlight>? = null,
    val buses: List<ServiceBus>? = null,
    val busTransfers: List<ServiceBusTransfer>? = null,
    val transfers: List<ServiceTransfer>? = null,
    val skiMaterials: List<BookingSkiMaterial>? = null,
    val totalPrice: BookingPriceOverview? = null,
    val priceDetails: List<BookingPriceDetail>? = null,
    val isSelfServiceEnabled: Boolean = false,
    val reviewLink: String? = null,
    val isBookingRelationDeletable: Boolean = false,
    val isCancellationEnabled: Boolean = false,
    val permissionType: BookingPermissionType,
    val guideContact: BookingGuideContact?
) {
    /**
     * Unlike the getters below, this is computed once at construction and stored; it is empty when
     * accommodations is null.
     */
    val removedAccos = accommodations.orEmpty().filter {
        it.accommodationId == Accommodation.ACCOMMODATION_REMOVED_ID
    }

    /**
     * Same instant as returnDate, so the review window in isValidForReview opens when the trip
     * returns.
     */
    val reviewDate: Date
        get() = this.returnDate

    val hasSkiMaterials: Boolean
        get() = !skiMaterials.isNullOrEmpty()

    /**
     * True while at least one ski material has not been looked at yet.
     */
    val isSkiMaterialsNew: Boolean
        get() = skiMaterials.orEmpty().any { it.isNew }

    /**
     * Returns the main transport used for this booking.
     */
    val mainTransport: Transport
        get() = if (hasFlights()) {
            // Flights take priority, so a booking with both a flight leg and a bus leg reports
            // FLIGHT.
            Transport.FLIGHT
        } else if (hasBuses()) {
            Transport.BUS
        } else {
            // Reached when no flight or bus is marked inbound or outbound, including when both
            // lists are null.
            Transport.OWN_TRANSPORT
        }

    /**
     * Null when the list is null or empty, or when the first entry's id is null; later
     * accommodations are ignored.
     */
    val mainAccommodationId: Long?
        get() = accommodations.takeUnless { accommodations.isNullOrEmpty() }
            ?.get(0)
            ?.accommodationId

    val packageName: String
        get() {
            // Joins the non-blank accommodation names with " / ". For example, "Hotel A", a blank
            // name and "Hotel B" give "Hotel A / Hotel B". The result is an empty string when no
            // name qualifies.
            var packageName = ""
            accommodations?.forEach { accommodation ->
                val accoPackageName = accommodation.accommodationName
                if (!accoPackageName.isNullOrBlank()) {
                    if (packageName.isNotBlank()) {
                        // The separator is added only after a name is already present, so the
                        // result never starts with " / ".
                        packageName = "%s / ".format(packageName)
                    }
                    packageName = "%s%s".format(packageName, accoPackageName)
                }
            }
            return packageName
        }

    /**
     * Returns the main booker, which is the first participant marked as main booker
     */
    val mainBooker: Participant?
        get() = participants?.firstOrNull { it.isMainBooker() }

    fun availableParticipantsForPartialCancellation(): List<Participant> {
        // The main booker is never offered for partial cancellation, and participants without an
        // id are left out.
        return participants.orEmpty().filter { !it.isMainBooker() && it.participantId != null }
    }

    /**
     * Returns a list of services that represent all accommodations in this booking
     */
    val accommodationServices: List<Service>
        get() = services.orEmpty().filter { it.isAccommodationType && it.productId != null }

    val inboundBaggageServices: List<Service>
        get() = services.orEmpty().filter { it.isInboundBaggage }

    val outboundBaggageServices: List<Service>
        get() = services.orEmpty().filter { it.isOutboundBaggage }

    val inboundFlights: List<ServiceFlight>
        get() = flights.orEmpty().filter { it.isInbound }

    val outboundFlights: List<ServiceFlight>
        get() = flights.orEmpty().filter { it.isOutbound }

    val inboundBuses: List<ServiceBus>
        get() = buses.orEmpty().filter { it.isInbound() }

    val outboundBuses: List<ServiceBus>
        get() = buses.orEmpty().filter { it.isOutbound() }

    val inboundBusTransfers: List<ServiceBusTransfer>
        get() = busTransfers.orEmpty().filter { it.isInbound }

    val outboundBusTransfers: List<ServiceBusTransfer>
        get() = busTransfers.orEmpty().filter { it.isOutbound }

    /**
     * Value type returned by mainTransport.
     */
    enum class Transport {
        FLIGHT, BUS, OWN_TRANSPORT
    }

    /**
     * False when services is null.
     */
    val isOnlyFlight: Boolean
        get() = services?.any { it.isOnlyFlight } ?: false

    /**
     * Checks whether the booking is valid for a review. The booking has to end within the last 14 days prior to given today param.
     * Bookings that are only flights are not valid.
     */
    fun isValidForReview(today: Date): Boolean {
        // Both bounds are strict and compare full instants. With a return on the 1st, a today of
        // the 10th is valid, while a today of exactly the 1st or the 15th (at the return time of
        // day) is not.
        val reviewDeadLine = reviewDate.addDays(14)
        return today.after(reviewDate) && today.before(reviewDeadLine) && !isOnlyFlight
    }

    fun getRemainingDays(today: Date): Int {
        // Today is moved to the start of its day and departure to the end of its day before
        // counting. Any negative result becomes -1.
        val daysBetween = DateUtils.daysBetween(DateUtils.getDateAtStartOfDay(today), DateUtils.getDateAtEndOfDay(departureDate))
        return if (daysBetween < 0) -1 else daysBetween
    }

    fun isPartialCancellationEnabled(): Boolean {
        // Needs the cancellation flag and at least one participant that
        // availableParticipantsForPartialCancellation returns.
        return isCancellationEnabled && availableParticipantsForPartialCancellation().isNotEmpty()
    }

    fun isFullCancellationEnabled(): Boolean {
        // Depends on the flag alone, with no participant check.
        return isCancellationEnabled
    }

    fun isPaid(): Boolean {
        val amountAlreadyPaid = totalPrice?.amountAlreadyPaid
        val totalAmount = totalPrice?.totalAmount
        // A missing price or amount counts as unpaid, and overpaying counts as paid.
        return totalAmount != null && amountAlreadyPaid != null && amountAlreadyPaid >= totalAmount
    }

    fun isDownPaymentPaid(): Boolean {
        val amountAlreadyPaid = totalPrice?.amountAlreadyPaid
        val downPaymentAmount = totalPrice?.downPaymentAmount
        // Same rule as isPaid, but compared against the down payment instead of the total.
        return downPaymentAmount != null && amountAlreadyPaid != null && amountAlreadyPaid >= downPaymentAmount
    }

    fun hasDownPayment(): Boolean {
        // A missing price or down payment is treated as 0.0, so it yields false, as do zero and
        // negative amounts.
        val downPaymentAmount = totalPrice?.downPaymentAmount ?: 0.0
        return downPaymentAmount > 0.0
    }

    /**
     * Get services that belong to a specific accommodation,
     * identified by the accommodation id
     */
    fun getAccommodationServices(accommodationId: Long?) : List<Service> {
        return services.orEmpty().filter {
            // A null accommodationId matches nothing, instead of matching services whose productId
            // is null.
            it.isAccommodationType && it.productId != null && accommodationId != null && it.productId == accommodationId
        }
    }

    fun getParticipantServices(participantId: Long) : List<Service> {
        val participantServices = mutableListOf<Service>()
        // Only the listed service types are collected, and services with a null participants list
        // are skipped. A service is added once per matching participant entry, so repeated entries
        // add it repeatedly.
        services?.forEach { service ->
            service.participants?.let { serviceParticipants ->
                if (service.isAccommodationType || service.isInsurance || service.isBaggage || service.isSkiLesson || service.isSkiMaterial || service.isSkiPass || service.isCarRental || service.isOtherType) {
                    for (participant in serviceParticipants) {
                        if (participant.participantId == participantId) {
                            participantServices.add(service)
                        }
                    }
                }
            }
        }
        return participantServices
    }

    fun getParticipantFlights(participantId: Long) : List<ServiceFlight> {
        val participantFlights = mutableListOf<ServiceFlight>()
        // Flights with a null participants list are skipped, and a flight is added once per
        // matching participant entry.
        flights?.forEach { flight ->
            flight.participants?.let {
                for (participant in it) {
                    if (participant.participantId == participantId) {
                        participantFlights.add(flight)
                    }
                }
            }
        }
        return participantFlights
    }

    /**
     * Checks whether the booking contains flight services
     */
    fun hasFlights(): Boolean {
        // Only legs flagged inbound or outbound count, so a flight with neither flag does not make
        // this true.
        return inboundFlights.isNotEmpty() || outboundFlights.isNotEmpty()
    }

    fun hasBuses(): Boolean {
        return inboundBuses.isNotEmpty() || outboundBuses.isNotEmpty()
    }

    fun hasBusTransfers(): Boolean {
        return inboundBusTransfers.isNotEmpty() || outboundBusTransfers.isNotEmpty()
    }

    fun hasTransfers(): Boolean {
        // A null list, a null transferType and NO_TRANSFER all count as having no transfer.
        return transfers?.any { it.transferType != null && it.transferType != ServiceTransfer.TransferType.NO_TRANSFER } ?: false
    }
}
