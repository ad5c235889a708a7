/*
 * Shows the arrival location string as one body-styled text, exactly as passed in, with no
 * formatting or fallback.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun BusInfoItemArrivalLocation(
    arrivalLocation: String
) {
    BtoText(
        text = arrivalLocation,
        style = BentoTheme.materialFontStyle.body
    )
}
