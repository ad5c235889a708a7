/*
 * Finishes a successful save: a UserUpdated action received in UpdatingUser moves the machine to
 * Updated.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class UpdatingUserUpdatedTransition(
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.UpdatingUser>
): Function2<State.UpdatingUser, Action.UserUpdated, TransitionTo<State, Unit>> {
    override fun invoke(state: State.UpdatingUser, action: Action.UserUpdated): TransitionTo<State, Unit> {
        return with(stateBuilder) {
            // State.Updated takes no arguments, so the rules, errors and main-booker flag held in
            // UpdatingUser are not carried forward, and the action's content is not read.
            state.transitionTo(State.Updated)
        }
    }
}
