package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.welriria.core.classes.Result

/**
 * A callback that sends [Action.ErrorRemovingBooking] to the state machine when removing the booking failed.
 */
internal class RemoveBookingErrorHandler(
    private val viewModel: BookingOverviewViewModel
) : (Result.Error) -> Unit {
    /**
     * The error details in the result are dropped; the action carries nothing, so the state cannot
     * tell failures apart.
     */
    override fun invoke(result: Result.Error) {
        viewModel.stateMachine.transition(Action.ErrorRemovingBooking)
    }
}
