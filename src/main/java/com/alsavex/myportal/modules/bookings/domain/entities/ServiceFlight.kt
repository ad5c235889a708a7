/*
 * Holds one flight service of a booking as immutable data, with its route, times, luggage
 * allowances, participants and per-passenger luggage entries. Computed properties derive the
 * flight's direction and online check-in eligibility from the stored strings and flags, and
 * getParticipantLuggage filters the luggage list by passenger id.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class ServiceFlight(
    val bookingNumber: Long,
    val code: String? = null,
    val name: String? = null,
    val typeDescription: String? = null,
    val serviceType: String? = null,
    val groupCode: String? = "",
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val flightDirection: String? = "",
    val flightNumber: String? = "",
    val departureAirportCode: String? = null,
    val departureAirportName: String? = null,
    val departureLocalTime: Date? = null,
    val arrivalAirportCode: String? = null,
    val arrivalAirportName: String? = null,
    val arrivalLocalTime: Date? = null,
    val isExternal: Boolean = false,
    val isInformationAvailable: Boolean = false,
    val handLuggageWeight: Int? = null,
    val checkingLuggageWeight: Int? = null,
    val hasToShowHandLuggageWeight: Boolean = false,
    val hasToShowCheckInLuggageWeight: Boolean = false,
    val participants: List<Participant>? = null,
    val luggage: List<ServiceFlightLuggage>? = null,
    val remarks: String? = null,
    val supplierReservationNumber: String? = null
) {

    /**
     * The comparison ignores case, so "INBOUND" also matches, while a null or the default empty
     * direction makes this and isOutbound both false.
     */
    val isInbound: Boolean
        get() = flightDirection?.equals(INBOUND, true) == true

    val isOutbound: Boolean
        get() = flightDirection?.equals(OUTBOUND, true) == true

    /**
     * The prefix test is case-sensitive: "HV1234" gives true, "hv1234" and a null number give
     * false.
     */
    val isFromTransavia: Boolean
        get() = flightNumber?.startsWith(FLIGHT_NUMBER_TRANSAVIA_PREFIX) == true

    /**
     * True only for flights whose number carries the prefix and that are not marked external.
     */
    val isOnlineCheckInAvailable: Boolean
        get() = isFromTransavia && !isExternal

    /**
     * Returns a new list, empty when luggage is null, holding each luggage entry that lists the
     * given participant; entries with a null participant list are skipped.
     */
    fun getParticipantLuggage(participantId: Long): List<ServiceFlightLuggage> {
        val participantLuggage: MutableList<ServiceFlightLuggage> = ArrayList()
        if (luggage != null) {
            for (flightLuggage in luggage) {
                if (flightLuggage.participants != null) {
                    for (participant in flightLuggage.participants) {
                        val id = participant.participantId
                        // Participants without an id never match.
                        if (id != null && id == participantId) {
                            participantLuggage.add(flightLuggage)
                        }
                    }
                }
            }
        }
        return participantLuggage
    }

    companion object {
        const val INBOUND = "Inbound"
        const val OUTBOUND = "Outbound"

        const val FLIGHT_NUMBER_TRANSAVIA_PREFIX = "HV"
        const val ONLINE_CHECK_IN_HOURS = 48
        const val AIRPORT_CHECK_IN_HOURS = 4
    }
}
