/*
 * A zero-argument callable that calls viewModel.removeBooking, so the view model's action can be
 * passed wherever a () -> Unit is expected.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel

private class RemoveBookingAlertConfirmAction(
    private val viewModel: BookingOverviewViewModel,
) : () -> Unit by { viewModel.removeBooking() }
