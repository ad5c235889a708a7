package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.Loading] state and receives [Action.Error] action
 * it then changes to the [State.Error] state.
 */
internal class LoadingErrorTransition(private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) : (State.Loading, Action.Error) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * The error from the action is kept in the error state, so whatever shows the failure can
     * still read its cause there.
     */
    override fun invoke(current: State.Loading, action: Action.Error) = with(builder) { current.transitionTo(State.Error(action.error)) }
}
