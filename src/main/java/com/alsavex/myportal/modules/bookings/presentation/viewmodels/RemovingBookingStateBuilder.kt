/*
 * Configures the RemovingBooking state to wait for the removal outcome: RemovedBooking leads to
 * BookingRemoved and ErrorRemovingBooking leads to ErrorRemovingBooking. Being an object, it holds
 * no view model, and neither handler needs one.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal object RemovingBookingStateBuilder :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemovingBooking>) -> Unit {

    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemovingBooking>,
    ) = with(stateBuilder) {
        // Any other action, such as Reload, has no handler while removal is in progress.
        on<Action.RemovedBooking>(
            RemovingBookingOnRemovedBooking(
                stateBuilder,
            ),
        )
        on<Action.ErrorRemovingBooking>(
            RemovingBookingOnErrorRemovingBooking(
                stateBuilder,
            ),
        )
    }
}
