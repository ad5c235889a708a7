/*
 * Handles a Reload action received while the state machine is in Error: it asks the view model to
 * fetch the data again and moves the machine to Loading. The state builder is kept so its
 * transitionTo extension can be called on the current state.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class ErrorReloadTransition(
        private val viewModel: EditParticipantInfoViewModel,
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>
): Function2<State.Error, Action.Reload, TransitionTo<State, Unit>> {
    override fun invoke(state: State.Error, action: Action.Reload): TransitionTo<State, Unit> {
        // The fetch is started before the transition is returned, so it is already under way when
        // the machine enters Loading.
        viewModel.loadData()

        return with(stateBuilder) {
            state.transitionTo(State.Loading)
        }
    }
}
