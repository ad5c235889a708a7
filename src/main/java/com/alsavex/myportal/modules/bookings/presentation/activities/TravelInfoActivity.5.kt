package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.presentation.decorators.FlightDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.FlightDecoratorNoCheckIn
import com.alsavex.myportal.modules.bookings.presentation.decorators.ParticipantDecorator
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.base.BaseActivity
import java.util.Date
import java.util.Locale

class TravelInfoActivity : BaseActivity() {
    /**
     * Renders one flight card. The check-in block appears only when checkInLink is non-blank and
     * the flight reports its information as available; baggage is listed per participant.
     */
    @Composable
    internal fun FlightInfoItem(
        flight: ServiceFlight,
        today: Date,
        locale: Locale,
        checkInLink: String?,
        onCheckInClicked: (String) -> Unit,
    ) {
        val context = LocalContext.current
        // A null or blank link selects FlightDecoratorNoCheckIn, so the check-in wording and rules
        // come from a decorator that matches whether a link exists.
        val decorator = if (checkInLink.isNullOrBlank()) {
            FlightDecoratorNoCheckIn(context, locale, flight)
        } else {
            FlightDecorator(context, locale, flight)
        }

        // Only the first character is title-cased, using the device default locale rather than the
        // locale parameter; "monday 3 june" becomes "Monday 3 june".
        val flightTitle = decorator.getDate().let {
            it.replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else {
                    it.toString()
                }
            }
        }
        // The date and airports labels are each skipped when blank, so a missing value leaves no
        // empty line.
        if (flightTitle.isNotBlank()) {
            BtoText(
                text = flightTitle,
                style = BentoTheme.materialFontStyle.label,
            )
        }
        val airports = decorator.airports
        if (airports.isNotBlank()) {
            BtoText(
                text = airports,
                style = BentoTheme.materialFontStyle.label,
            )
        }
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        // The flight number row is always shown, even when both decorator values are blank.
        ItemWithIcon(
            icon = BentoTheme.materialIcon.ticketFlight,
            title = stringResource(R.string.bookings_travel_info_flight_card_flight_number_title),
        ) {
            BtoText(
                text = decorator.getFlightInfo(),
                style = BentoTheme.materialFontStyle.body,
            )
            BtoText(
                text = decorator.getFlightCarrier(),
                style = BentoTheme.materialFontStyle.body,
            )
        }

        // Departure, arrival and remarks rows, along with their spacers, appear only for non-blank
        // values, so no stray gap is left when one is missing.
        decorator.getDepartureTime().takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.airplaneDeparture,
                title = stringResource(R.string.bookings_travel_info_flight_card_departure_time_title),
            ) {
                BtoText(
                    text = it,
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
        decorator.getArrivalTime().takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.airplaneArrival,
                title = stringResource(R.string.bookings_travel_info_flight_card_arrival_time_title),
            ) {
                BtoText(
                    text = it,
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
        flight.remarks?.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.chatBubble,
                title = stringResource(R.string.bookings_travel_info_flight_card_remarks_title),
            ) {
                BtoText(
                    text = it,
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }

        // Both conditions must hold; a link without available flight information shows no check-in
        // section at all.
        if (!checkInLink.isNullOrBlank() && flight.isInformationAvailable()) {
            DividerItem()
            val checkInText = decorator.getCheckInText(today)
            BtoText(
                text = stringResource(R.string.bookings_travel_info_flight_card_check_in_title),
                style = BentoTheme.materialFontStyle.label,
            )
            BtoText(
                text = checkInText,
                style = BentoTheme.materialFontStyle.body,
            )
            // The check-in text is always shown inside this block, while the button depends
            // separately on today. The smart cast from the isNullOrBlank check lets the non-null
            // link pass to onCheckInClicked.
            if (decorator.showCheckInButton(today)) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
                BtoButton(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    text = stringResource(R.string.bookings_travel_info_flight_card_check_in_button),
                    onClick = { onCheckInClicked(checkInLink) },
                    colors = BentoTheme.componentsParams.btoButton().secondaryGreyColors,
                )
            }
        }
        // The reservation number section, including its divider, is drawn only when the number is
        // non-blank.
        decorator.getSupplierReservationNumber().also {
            if (it.isNotBlank()) {
                DividerItem()
                BtoText(
                    text = stringResource(
                        R.string.bookings_travel_info_flight_card_pnr_title,
                        it,
                    ),
                    style = BentoTheme.materialFontStyle.label,
                )
                BtoText(
                    text = stringResource(R.string.bookings_travel_info_flight_card_pnr_info),
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
        DividerItem()
        BtoText(
            text = stringResource(R.string.bookings_travel_info_flight_card_baggage_information_title),
            style = BentoTheme.materialFontStyle.label,
        )
        val baggage = decorator.getAllLuggageByParticipant()
        // This is also true for an empty map, so a flight with no participants shows the "no
        // baggage booked" text.
        if (baggage.values.all { it.isEmpty() }) {
            BtoText(
                text = stringResource(R.string.bookings_travel_info_flight_card_no_baggage_booked),
                style = BentoTheme.materialFontStyle.body,
            )
        } else {
            BtoText(
                text = stringResource(R.string.bookings_travel_info_flight_card_baggage_information_subtitle),
                style = BentoTheme.materialFontStyle.body,
            )
            // Every participant in the map gets a row, including one with an empty luggage list,
            // which shows a blank body once any other participant has baggage.
            baggage.forEach { (participant, luggageList) ->
                ParticipantDecorator(locale, participant).also {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    ItemWithIcon(
                        icon = BentoTheme.materialIcon.person,
                        title = it.getFullName(),
                    ) {
                        // Items are joined with " + ", so ["20kg", "8kg"] becomes "20kg + 8kg".
                        BtoText(
                            text = luggageList.joinToString(separator = " + "),
                            style = BentoTheme.materialFontStyle.body,
                        )
                    }
                }
            }
        }
    }

}
