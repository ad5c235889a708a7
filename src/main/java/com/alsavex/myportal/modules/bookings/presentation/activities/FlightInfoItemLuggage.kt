/*
 * Renders one body-styled text per luggage entry, in list order and with no separators, so an
 * empty list renders nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun FlightInfoItemLuggage(
    luggageList: List<String>
) {
    luggageList.forEach { luggage ->
        BtoText(
            text = luggage,
            style = BentoTheme.materialFontStyle.body
        )
    }
}
