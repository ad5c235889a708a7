/*
 * Registers the two actions the booking overview machine handles while in Loading: Loaded leads to
 * Success and Error leads to Error. Each transition gets this same state builder so it can call
 * transitionTo.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * The state definition for the state machine when the state is [State.Loading]
 */
internal object LoadingStateDefinition : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) {
        state.on<Action.Loaded>(LoadingLoadedTransition(state))
        state.on<Action.Error>(LoadingErrorTransition(state))
    }
}
