/*
 * Applies a title edit while in Success by moving to a new Success whose rules hold the action's
 * title, with the errors and the main-booker flag passed through unchanged. Like the date-of-birth
 * transition, it calls nothing on the view model, so no request is sent.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class SuccessChangeTitleTransition(
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>
): Function2<State.Success, Action.ChangeTitle, TransitionTo<State, Unit>> {
    override fun invoke(state: State.Success, action: Action.ChangeTitle): TransitionTo<State, Unit> {
        return with(stateBuilder) {
            // Only title.value is replaced: a field holding "Mr" plus an action carrying "Dr"
            // gives a field holding "Dr" with its other properties unchanged. errorsUi is not
            // recomputed, so a title error from a failed update remains.
            state.transitionTo(
                    State.Success(
                            rulesUi = state.rulesUi.copy(
                                    title = state.rulesUi.title.copy(
                                            value = action.title
                                    )
                            ),
                            errorsUi = state.errorsUi,
                            isMainBooker = state.isMainBooker
                    )
            )
        }
    }
}
