/*
 * Shows the already formatted departure time text in body style, exactly as the caller passes it
 * in.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun FlightInfoItemDepartureTime(
    departureTimeText: String
) {
    BtoText(
        text = departureTimeText,
        style = BentoTheme.materialFontStyle.body
    )
}
