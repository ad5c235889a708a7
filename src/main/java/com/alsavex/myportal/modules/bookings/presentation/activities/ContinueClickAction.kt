/*
 * Handles the continue tap: when the view model's current state is Success with a non-empty
 * selection, it opens the partial-cancellation summary through the activity's navigator.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel.State.Success

internal class ContinueClickAction(
    private val viewModel: BookingPartialCancellationViewModel,
    private val activity: BookingPartialCancellationActivity
) : () -> Unit {

    override fun invoke() {
        val success = viewModel.getState().value as? Success
        // Any other state falls back to an empty list, which the check below turns into a no-op;
        // toList passes a list copy of the selection.
        val selectedParticipants = success?.selectedParticipants?.toList() ?: emptyList()
        // Only navigate when at least one participant has been selected
        if (selectedParticipants.isNotEmpty()) {
            // The booking number is read from the activity at tap time, not captured when the
            // action is built.
            activity.myPortalNavigator.navigateToBookingPartialCancellationSummary(
                viewContext = activity,
                bookingNumber = activity.retrieveBookingNumber(),
                participants = selectedParticipants
            )
        }
    }
}
