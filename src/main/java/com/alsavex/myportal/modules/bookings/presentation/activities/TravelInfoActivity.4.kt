package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.presentation.decorators.BusDecorator
import com.welriria.bento.components.BtoCard
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity
import java.util.Date
import java.util.Locale

class TravelInfoActivity : BaseActivity() {
    companion object

    @Composable
    private fun BusTransportCard(buses: List<ServiceBus>, emptyMessage: String, locale: Locale) {
        BtoCard(
            title = stringResource(R.string.bookings_travel_info_bus_card_title),
            icon = {
                Icon(
                    imageVector = BentoTheme.materialIcon.bus,
                    contentDescription = null
                )
            }
        ) {
            // An empty list shows the caller's emptyMessage instead of an empty card body. The
            // null check has no effect on a non-null List parameter.
            if (buses.isNullOrEmpty()) {
                Text(
                    text = emptyMessage,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // A Spacer goes only between items (index > 0), so the first bus has no leading
                // gap and the card's top padding stays unchanged.
                buses.forEachIndexed { index, bus ->
                    if (index > 0) Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    BusInfoItem(bus = bus, locale = locale)
                }
            }
        }
    }

    @Composable
    internal fun BusInfoItem(bus: ServiceBus, locale: Locale) {
        val context = LocalContext.current
        // A new decorator is built on every recomposition, and it formats its values with the
        // given locale.
        val decorator = BusDecorator(context, locale, bus)

        // The date text comes from BusDecorator and is capitalized here only when non-empty,
        // because replaceFirstChar on an empty string has nothing to change.
        var bookingDate = decorator.date
        if (bookingDate.isNotEmpty()) {
            // Capitalize the first letter of the date
            bookingDate = bookingDate.replaceFirstChar { character ->
                if (character.isLowerCase()) character.titlecase(Locale.getDefault())
                else character.toString()
            }
        }
        // Uses isNotBlank rather than isNotEmpty, so a date that is only whitespace after
        // capitalization is still skipped and leaves no empty label.
        if (bookingDate.isNotBlank()) BtoText(
            text = bookingDate,
            style = BentoTheme.materialFontStyle.label,
        )

        val cities = decorator.cities
        if (cities.isNotBlank()) BtoText(
            text = cities,
            style = BentoTheme.materialFontStyle.label,
        )

        val departureLocation = decorator.departureLocation
        // Each detail row and the Spacer above it appear together, so a missing value leaves
        // neither a label nor a gap.
        if (departureLocation.isNotBlank()) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                vector = BentoTheme.materialIcon.pin,
                label = stringResource(R.string.bookings_travel_info_bus_card_departure_location_title),
            ) {
                Text(departureLocation)
            }
        }

        val departureTime = decorator.departureTime
        if (departureTime.isNotBlank()) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                vector = BentoTheme.materialIcon.clock,
                label = stringResource(R.string.bookings_travel_info_bus_card_departure_time_title),
            ) {
                Text(departureTime)
            }
        }

        val arrivalLocation = decorator.arrivalLocation
        if (arrivalLocation.isNotBlank()) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                vector = BentoTheme.materialIcon.pin,
                label = stringResource(R.string.bookings_travel_info_bus_card_arrival_location_title),
            ) {
                Text(arrivalLocation)
            }
        }
    }

    @Composable
    fun FlightsTransportCard(
        flights: List<ServiceFlight>,
        today: Date,
        emptyMessage: String,
        locale: Locale,
        checkInLink: String?,
        onCheckInClicked: (String) -> Unit,
    ) {
        BtoCard(
            title = stringResource(R.string.bookings_travel_info_flight_card_title),
            icon = {
                Icon(
                    imageVector = BentoTheme.materialIcon.flight,
                    contentDescription = null
                )
            }
        ) {
            // An empty flight list shows emptyMessage and creates no FlightInfoItem.
            if (flights.isNullOrEmpty()) {
                Text(
                    text = emptyMessage,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // Spacing works as for buses: a Spacer only before the second and later flights.
                flights.forEachIndexed { index, flight ->
                    if (index > 0) Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    // The same checkInLink and click handler go to every flight item, so any
                    // check-in action opens the one booking-level link.
                    FlightInfoItem(
                        flight = flight,
                        today = today,
                        locale = locale,
                        checkInLink = checkInLink,
                        onCheckInClicked = onCheckInClicked
                    )
                }
            }
        }
    }

}
