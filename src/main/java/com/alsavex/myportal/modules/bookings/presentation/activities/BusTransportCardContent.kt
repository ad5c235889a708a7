/*
 * Builds the bus transport card body as a top- and start-aligned column. With no buses it shows
 * the empty message; otherwise it sorts the buses by date and draws one bus info item per bus
 * through the activity, with activity dividers only between items. In both cases a closing divider
 * and the fixed bus card info text end the card.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.comparators.BookingServiceBusDateComparator
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import java.util.Locale

@Composable
internal fun BusTransportCardContent(
    buses: List<ServiceBus>,
    emptyMessage: String,
    activity: TravelInfoActivity,
    locale: Locale
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Worked count: three buses give dividers between the first and second and between the
        // second and third, plus the closing one, three in all; no buses give only the closing
        // divider.
        if (buses.isEmpty()) {
            // show bus transport card empty message
            BtoText(
                text = emptyMessage,
                style = BentoTheme.materialFontStyle.body
            )
        } else {
            // sort buses by date
            val sortedBuses = buses.sortedWith(BookingServiceBusDateComparator(0))

            // display buses
            sortedBuses.forEachIndexed { index, bus ->
                // display divider item
                if (index > 0) activity.DividerItem()

                // display bus info item
                activity.BusInfoItem(
                    bus,
                    locale
                )
            }
        }

        // display divider item
        activity.DividerItem()

        // display bus transport card info
        BtoText(
            text = stringResource(R.string.bookings_travel_info_bus_card_info),
            style = BentoTheme.materialFontStyle.body
        )
    }
}
