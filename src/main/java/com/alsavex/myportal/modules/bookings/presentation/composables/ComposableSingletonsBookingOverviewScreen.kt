/*
 * Holds one composable lambda that shows a floating loader with the booking-removal loading
 * message.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoFloatingLoader

/**
 * The empty onDismissRequest runs no code when dismissal is requested.
 */
internal val bookingOverviewScreenLambda1: @Composable () -> Unit = {
    BtoFloatingLoader(
        text = stringResource(R.string.bookings_booking_overview_loading_alert_remove_booking_message),
        onDismissRequest = {},
    )
}
