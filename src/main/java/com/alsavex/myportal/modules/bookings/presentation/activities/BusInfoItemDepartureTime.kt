/*
 * Shows the departure time as one body-styled text; the string must already be formatted, since it
 * is displayed as given.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun BusInfoItemDepartureTime(
    departureTime: String
) {
    BtoText(
        text = departureTime,
        style = BentoTheme.materialFontStyle.body
    )
}
