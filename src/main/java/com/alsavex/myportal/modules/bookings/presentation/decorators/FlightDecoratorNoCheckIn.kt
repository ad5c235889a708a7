/*
 * Variant of FlightDecorator for flights without a check-in action: the button is never shown, and
 * the check-in text ignores both the online check-in flag and the hour window.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight

import java.util.Date
import java.util.Locale

class FlightDecoratorNoCheckIn(
    context: Context,
    locale: Locale,
    flight: ServiceFlight
) : FlightDecorator(context, locale, flight) {

    /**
     * Mirrors the base class's non-online branch: empty without information, "done" after
     * departure, and otherwise the airport message, including when the departure is unknown.
     */
    override fun getCheckInText(today: Date): String {
        return when {
            flight.isInformationAvailable -> {
                val departure = flight.departureLocalTime
                when {
                    departure == null -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_airport)
                    today.after(departure) -> context.getString(R.string.bookings_travel_info_flight_card_check_in_done)
                    else -> context.getString(R.string.bookings_travel_info_flight_card_check_in_available_airport)
                }
            }

            else -> ""
        }
    }

    override fun showCheckInButton(today: Date?): Boolean {
        return false
    }
}
