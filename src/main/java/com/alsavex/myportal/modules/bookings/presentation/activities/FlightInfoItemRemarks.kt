/*
 * Shows the remarks text in body style, exactly as passed in, with no truncation or fallback.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Composable
internal fun FlightInfoItemRemarks(
    remarksText: String
) {
    BtoText(
        text = remarksText,
        style = BentoTheme.materialFontStyle.body
    )
}
