/*
 * Shows the bookings module's overview screen from the menu module by passing the given view model
 * and parameters through unchanged.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewScreen
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewScreenParams
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel

@Composable
internal fun MenuBookingOverviewScreen(
    viewModel: BookingOverviewViewModel,
    contentParams: BookingOverviewScreenParams,
) {
    // The third argument is fixed at false here, so callers of this wrapper cannot set it.
    BookingOverviewScreen(viewModel, contentParams, false)
}
