/*
 * Shows the departure location string as one body-styled text, passing it straight through without
 * checks or formatting.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun BusInfoItemDepartureLocation(
    departureLocation: String
) {
    BtoText(
        text = departureLocation,
        style = BentoTheme.materialFontStyle.body
    )
}
