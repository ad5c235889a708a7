/*
 * A zero-argument callable that calls viewModel.removeBookingCancel, so the view model's action
 * can be passed wherever a () -> Unit is expected.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel

private class RemoveBookingCancelAction(
    private val viewModel: BookingOverviewViewModel,
) : () -> Unit by { viewModel.removeBookingCancel() }
