package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.welriria.core.classes.Result

/**
 * A callback that sends the reloaded booking to the state machine as [Action.UpdatedBooking].
 */
internal class ReloadBookingServicesResultHandler(
    private val viewModel: BookingOverviewViewModel
) : (Result.Success<Booking>) -> Unit {
    /**
     * Only the success case is handled here, and the reloaded booking replaces the current one in
     * the state while accommodation and documents are left as they were.
     */
    override fun invoke(result: Result.Success<Booking>) {
        viewModel.stateMachine.transition(Action.UpdatedBooking(result.data))
    }
}
