/*
 * Shows the already formatted arrival time text in body style, exactly as the caller passes it in.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun FlightInfoItemArrivalTime(
    arrivalTimeText: String
) {
    BtoText(
        text = arrivalTimeText,
        style = BentoTheme.materialFontStyle.body
    )
}
