/*
 * Displays the flight number read from the decorator as body text, so the decorator alone decides
 * what the string contains.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.alsavex.myportal.modules.bookings.presentation.decorators.FlightDecorator
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun FlightInfoItemFlightNumber(
    flightDecorator: FlightDecorator
) {
    BtoText(
        text = flightDecorator.flightNumber,
        style = BentoTheme.materialFontStyle.body
    )
}
