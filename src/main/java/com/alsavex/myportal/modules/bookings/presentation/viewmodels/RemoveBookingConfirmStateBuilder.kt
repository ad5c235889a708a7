/*
 * Configures the confirmation step before a booking is removed. RemoveBooking confirms through
 * RemoveBookingConfirmRemoveTransition, which receives the view model, and RemoveBookingCancel
 * backs out through RemoveBookingConfirmCancelTransition, which needs only the builder.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class RemoveBookingConfirmStateBuilder(
    private val viewModel: BookingOverviewViewModel,
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveBookingConfirm>) -> Unit {

    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveBookingConfirm>,
    ) = with(stateBuilder) {
        // Only these two actions are registered, so no Reload handler exists while in this state.
        on<Action.RemoveBooking>(
            RemoveBookingConfirmRemoveTransition(
                viewModel,
                stateBuilder,
            ),
        )
        on<Action.RemoveBookingCancel>(
            RemoveBookingConfirmCancelTransition(
                stateBuilder,
            ),
        )
    }
}
