/*
 * Handles a failed save: while in UpdatingUser, an Error action is turned into field errors
 * through ErrorsUi.createFromException, and the machine returns to Success with the same rules.
 * The user's edits therefore remain and can be sent again with another UpdateUser.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class UpdatingUserErrorTransition(
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.UpdatingUser>
): Function2<State.UpdatingUser, Action.Error, TransitionTo<State, Unit>> {
    override fun invoke(state: State.UpdatingUser, action: Action.Error): TransitionTo<State, Unit> {
        // The errors are derived from both the current rules and the failure. They replace
        // state.errorsUi, which is not used or merged.
        val errors = EditParticipantInfoViewModel.ErrorsUi.createFromException(
                state.rulesUi,
                action.error
        )
        return with(stateBuilder) {
            // Returning to Success rather than Error keeps the edit actions registered in
            // SuccessStateBuilder available, whereas Error only offers Reload.
            state.transitionTo(
                    State.Success(
                            rulesUi = state.rulesUi,
                            errorsUi = errors,
                            isMainBooker = state.isMainBooker
                    )
            )
        }
    }
}
