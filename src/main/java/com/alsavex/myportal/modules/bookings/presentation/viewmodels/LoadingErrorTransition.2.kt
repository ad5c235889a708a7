package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

/**
 * Handles Error while Loading by moving to the Error state, keeping the failure so the screen can
 * show it and offer a reload.
 */
internal class LoadingErrorTransition(
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>
): Function2<State.Loading, Action.Error, TransitionTo<State, Unit>> {
    override fun invoke(state: State.Loading, action: Action.Error): TransitionTo<State, Unit> {
        return with(stateBuilder) {
            state.transitionTo(State.Error(action.error))
        }
    }
}
