package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.welriria.core.classes.Result

/**
 * A callback that sends [Action.RemovedBooking] to the state machine once the booking was removed.
 */
internal class RemoveBookingSuccessHandler(
    private val viewModel: BookingOverviewViewModel
) : (Result.Success<Unit>) -> Unit {
    /**
     * The result carries no data, so only the fact of success is passed on as a parameterless
     * action.
     */
    override fun invoke(result: Result.Success<Unit>) {
        viewModel.stateMachine.transition(Action.RemovedBooking)
    }
}
