/*
 * Turns a ServiceFlight into display strings for a flight card: date, route, flight number, local
 * times, check-in state and per-participant luggage lines. It uses the Context for string
 * resources and the Locale for formatting. Every text property is recomputed from the flight on
 * each read, except supplierReservationNumber, which is read once at construction. The check-in
 * button and the check-in text share the same 4-to-48-hour window, and getAllLuggageByParticipant
 * builds on getHandLuggage and getCheckInLuggage. The class is open, so subclasses can replace the
 * check-in rules.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.presentation.utils.ServiceUtils
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.presentation.formatters.TimeFormatter
import com.welriria.core.utils.DateUtils

import java.util.Date
import java.util.Locale

/**
 * Subclasses read the protected flight when they override the check-in methods.
 */
open class FlightDecorator(
    val context: Context,
    private val locale: Locale,
    protected val flight: ServiceFlight
) {

    /**
     * Unlike the getters below, this value is captured once when the decorator is built; a null
     * number becomes an empty string.
     */
    val supplierReservationNumber: String = flight.supplierReservationNumber.orEmpty()

    val date: String
        get() = flight.departureLocalTime?.let { DateFormatter.toShortTextWithWeekDay(it, locale) }.orEmpty()

    val airports: String
        get() {
            val fromAirport = flight.departureAirportName.orEmpty()
            val toAirport = flight.arrivalAirportName.orEmpty()
            // The route is hidden only when both names are blank; if just one is blank, the other
            // still shows with the dash, for example "Palma - ".
            if (fromAirport.isBlank() && toAirport.isBlank()) {
                return ""
            }
            return "$fromAirport - $toAirport"
        }

    val flightNumber: String
        get() {
            val flightNumber = flight.flightNumber.orEmpty()

            // The not-available text replaces a present number too when the flight has no
            // information.
            return if (flightNumber.isNotBlank() && flight.isInformationAvailable) {
                flightNumber
            } else {
                context.getString(R.string.bookings_travel_info_flight_card_flight_number_not_available)
            }
        }

    val arrivalTime: String
        get() {
            // The time appears only when ServiceUtils accepts both times and information is
            // available; the result is the 24h time followed by the local-time label in
            // parentheses.
            return if (ServiceUtils.hasValidArrivalAndDepartureTimes(flight) && flight.isInformationAvailable) {
                "${flight.arrivalLocalTime?.let { TimeFormatter.to24h(it, locale) }} " +
                        "(${context.getString(R.string.generic_local_time)})"
            } else {
                context.getString(R.string.bookings_travel_info_flight_card_time_not_available)
            }
        }

    val departureTime: String
        get() {
            // This uses the same condition as arrivalTime, so both times are shown together or
            // both are replaced by the not-available text.
            return if (ServiceUtils.hasValidArrivalAndDepartureTimes(flight) && flight.isInformationAvailable) {
                "${TimeFormatter.to24h(flight.departureLocalTime!!, locale)} " +
                        "(${context.getString(R.string.generic_local_time)})"
            } else {
                context.getString(R.string.bookings_travel_info_flight_card_time_not_available)
            }
        }

    /**
     * Returns true only when the flight has information and online check-in, the departure and
     * today are both known, and today is not after departure, and only inside the hour window.
     */
    open fun showCheckInButton(today: Date?): Boolean {
        val departure = flight.departureLocalTime
        return when {
            !flight.isInformationAvailable || today == null || departure == null -> false
            !flight.isOnlineCheckInAvailable || today.after(departure) -> false

            else -> {
                // Online check-in is open from 48 up to 4 hours before departure
                val hoursUntilDeparture = DateUtils.hoursBetween(today.time, departure.time)
                // Both ends are inclusive, so an hour count of 4 or 48 gives true and 3 or 49
                // gives false; getCheckInText uses the same bounds, so the button and the
                // "available now" text agree.
                hoursUntilDeparture in 4..48
            }
        }
    }

    /**
     * Returns an empty string when the flight has no information. Without online check-in, the
     * only outcomes are "done" after departure or the airport message otherwise.
     */
    open fun getCheckInText(today: Date): String {
        return when {
            flight.isInformationAvailable -> {
                val departure = flight.departureLocalTime
                when {
                    flight.isOnlineCheckInAvailable -> {
                        when {
                            // Without a departure time no hour window can be computed, so the
                            // airport message is used.
                            departure == null -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_airport)
                            else -> {
                                val hoursUntilDepartureBooking = DateUtils.hoursBetween(today.time, departure.time)
                                // Order matters here: a past departure is checked first, so it
                                // reads as done before the hour bounds are looked at. For example,
                                // 30 hours gives "available now", 2 hours gives the airport text
                                // and 72 hours gives the "days before" text.
                                when {
                                    today.after(departure) -> context.getString(R.string.bookings_travel_info_flight_card_check_in_done)
                                    hoursUntilDepartureBooking < 4 -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_airport)
                                    hoursUntilDepartureBooking > 48 -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_days_before)
                                    else -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_now)
                                }
                            }
                        }
                    }

                    // This branch is reached when online check-in is off, and the outcome depends
                    // only on whether the departure has passed.
                    departure == null -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_airport)
                    today.after(departure) -> context.getString(R.string.bookings_travel_info_flight_card_check_in_done)
                    else -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_airport)
                }
            }

            else -> ""
        }
    }

    /**
     * Each participant's list starts with the shared hand and check-in luggage texts, followed by
     * the names of luggage items whose participant list contains that participant's id.
     */
    fun getAllLuggageByParticipant(): Map<Participant, List<String>> {
        val handLuggage = getHandLuggage()
        val checkInLuggage = getCheckInLuggage()
        // A null participant list yields an empty map; the first-name order survives because
        // associateWith and filterValues keep insertion order.
        val participantsSorted = flight.participants?.sortedBy { it.firstName } ?: emptyList()

        val luggageByParticipant = participantsSorted.associateWith { participant ->
            val luggage = mutableListOf<String>()

            if (handLuggage.isNotBlank()) {
                luggage.add(handLuggage)
            }
            if (checkInLuggage.isNotBlank()) {
                luggage.add(checkInLuggage)
            }
            flight.luggage?.forEach {
                // An item with a null participant list counts for nobody, and an item with a null
                // name adds nothing.
                val isPartOfThisParticipant = it.participants?.any { flightParticipant ->
                    flightParticipant.participantId == participant.participantId
                } ?: false
                if (isPartOfThisParticipant) {
                    it.name?.let { name ->
                        luggage.add(name)
                    }
                }
            }
            luggage.toList()
        }

        // Participants left with no luggage lines at all are dropped from the result.
        return luggageByParticipant.filterValues { it.isNotEmpty() }
    }

    /**
     * Empty when the flight says not to show the hand luggage weight; otherwise the inbound or
     * outbound string formatted with handLuggageWeight.
     */
    fun getHandLuggage(): String {
        return if (flight.hasToShowHandLuggageWeight) {
            val messageId = if (flight.isInbound) {
                R.string.bookings_travel_info_flight_service_inbound_hand_luggage
            } else {
                R.string.bookings_travel_info_flight_service_outbound_hand_luggage
            }
            context.getString(messageId, flight.handLuggageWeight)
        } else {
            ""
        }
    }

    /**
     * Follows the same pattern as getHandLuggage, but uses its own show flag and formats with
     * checkingLuggageWeight.
     */
    fun getCheckInLuggage(): String {
        return if (flight.hasToShowCheckInLuggageWeight) {
            val messageId = if (flight.isInbound) {
                R.string.bookings_travel_info_flight_service_inbound_check_in_luggage
            } else {
                R.string.bookings_travel_info_flight_service_outbound_check_in_luggage
            }
            context.getString(messageId, flight.checkingLuggageWeight)
        } else {
            ""
        }
    }
}
