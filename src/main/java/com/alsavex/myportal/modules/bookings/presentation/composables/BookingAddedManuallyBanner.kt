/*
 * Shows a full-width banner with no title. Its only content is a localized message saying the
 * booking was added manually.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoBanner

@Composable
internal fun BookingAddedManuallyBanner() {
    // Passing a null title leaves the message string as the banner's only text.
    BtoBanner(
        title = null,
        message = stringResource(R.string.bookings_booking_overview_booking_added_manually_banner),
        modifier = Modifier
            .fillMaxWidth()
    )
}
