/*
 * Registers the three actions that the ErrorRemovingBooking state reacts to: RemoveBooking retries
 * the removal, RemoveBookingCancel returns to Success, and Reload fetches the data again. Each
 * handler gets this state's builder so it can produce a transition, and the two that call into the
 * view model also get the view model.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class ErrorRemovingBookingStateBuilder(
    private val viewModel: BookingOverviewViewModel,
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ErrorRemovingBooking>) -> Unit {

    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ErrorRemovingBooking>,
    ) = with(stateBuilder) {
        on<Action.RemoveBooking>(
            ErrorRemovingBookingOnRemoveBooking(
                viewModel,
                stateBuilder,
            ),
        )
        on<Action.RemoveBookingCancel>(
            ErrorRemovingBookingOnRemoveBookingCancel(
                stateBuilder,
            ),
        )
        on<Action.Reload>(
            ErrorRemovingBookingOnReload(
                viewModel,
                stateBuilder,
            ),
        )
    }
}
