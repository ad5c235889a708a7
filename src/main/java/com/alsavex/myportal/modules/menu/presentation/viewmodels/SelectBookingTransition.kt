/*
 * Handles picking another booking while one is active: it asks the view model to change the
 * selected booking, then moves the machine to LoadingChangingBooking. The class is a function of
 * the current state and the SelectBooking action, so it can serve as an on<SelectBooking> handler.
 * It keeps the state builder because transitionTo is only reachable through that builder.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.SelectBooking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State.LoadingChangingBooking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State.SuccessActiveBooking
import com.tinder.StateMachine

/**
 * Handle booking change triggered by [DashboardViewModel.Action.SelectBooking]
 */
internal class SelectBookingTransition(
    private val viewModel: DashboardViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<SuccessActiveBooking>
) : (SuccessActiveBooking, SelectBooking) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(
        state: SuccessActiveBooking,
        action: SelectBooking
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // Trigger data change
        viewModel.changeSelectedBooking(action.bookingNumber, action.publicationCode, state.bookings)
        // Change state
        return with(stateBuilder) {
            // The new state copies every field of the current one, so the old bookings and
            // selection stay available while the change is loading.
            state.transitionTo(
                LoadingChangingBooking(
                    state.isArticlesEnabled,
                    state.areExcursionsEnabled,
                    state.bookings,
                    state.selectedBooking
                )
            )
        }

    }

}
