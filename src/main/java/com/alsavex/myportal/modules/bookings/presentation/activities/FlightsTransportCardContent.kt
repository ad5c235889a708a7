/*
 * Renders a card body as a composable object. An empty flight list shows the given message;
 * otherwise the flights are sorted and each is drawn by the activity's item composable, with
 * dividers between them. Both cases end with a divider and a fixed info text. The link and click
 * callback are passed unchanged to each flight item.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.comparators.BookingServiceFlightDateComparator
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

import java.util.Date
import java.util.Locale

private class FlightsTransportCardContent(
    private val flights: List<ServiceFlight>,
    private val emptyMessage: String,
    private val activity: TravelInfoActivity,
    private val today: Date,
    private val locale: Locale,
    private val checkInLink: String,
    private val onCheckInClicked: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            if (flights.isEmpty())
                BtoText(text = emptyMessage, style = BentoTheme.materialFontStyle.body)
            else {
                // sortedWith builds a new list, so the caller's list keeps its order. The sort is
                // stable, so flights the comparator ties stay in input order.
                flights.sortedWith(BookingServiceFlightDateComparator(0)).forEachIndexed { index, flight ->
                    if (index > 0)
                        activity.DividerItem()

                    activity.FlightInfoItem(flight = flight, today = today, locale = locale, checkInLink = checkInLink, onCheckInClicked)
                }
            }

            activity.DividerItem()

            BtoText(
                text = stringResource(R.string.bookings_travel_info_flight_card_info),
                style = BentoTheme.materialFontStyle.body,
            )
        }
    }
}
