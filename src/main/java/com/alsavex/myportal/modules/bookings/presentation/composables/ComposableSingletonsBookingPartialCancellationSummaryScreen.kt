/*
 * Defines five composable lambdas that each draw the same navigation bar titled with the
 * partial-cancellation string. Each is a separate top-level value, but all five render
 * identically.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoNavigationBar

/**
 * The back icon handler is empty, so tapping back on this bar does nothing by itself.
 */
internal val bookingPartialCancellationSummaryLambda1: @Composable () -> Unit = {
    BtoNavigationBar(
        title = stringResource(R.string.bookings_partial_cancel_booking_title),
        backIconOnClick = {},
    )
}

/**
 * Same body as bookingPartialCancellationSummaryLambda1, and the same holds for lambdas 3 to 5;
 * editing one leaves the others unchanged.
 */
internal val bookingPartialCancellationSummaryLambda2: @Composable () -> Unit = {
    BtoNavigationBar(
        title = stringResource(R.string.bookings_partial_cancel_booking_title),
        backIconOnClick = {},
    )
}

internal val bookingPartialCancellationSummaryLambda3: @Composable () -> Unit = {
    BtoNavigationBar(
        title = stringResource(R.string.bookings_partial_cancel_booking_title),
        backIconOnClick = {},
    )
}

internal val bookingPartialCancellationSummaryLambda4: @Composable () -> Unit = {
    BtoNavigationBar(
        title = stringResource(R.string.bookings_partial_cancel_booking_title),
        backIconOnClick = {},
    )
}

internal val bookingPartialCancellationSummaryLambda5: @Composable () -> Unit = {
    BtoNavigationBar(
        title = stringResource(R.string.bookings_partial_cancel_booking_title),
        backIconOnClick = {},
    )
}
