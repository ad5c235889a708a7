/*
 * Shows the bookings module's no-booking overview from the menu, passing the view model and
 * content parameters through unchanged.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewNoBookingScreen
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewNoBookingScreenParams
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModel

@Composable
fun MenuBookingOverviewNoBookingScreen(
    viewModel: BookingOverviewNoBookingViewModel,
    contentParams: BookingOverviewNoBookingScreenParams
) {
    // The third argument is always false here, so menu callers cannot change it.
    BookingOverviewNoBookingScreen(viewModel, contentParams, false)
}
