/*
 * Applies a date-of-birth edit while in Success by moving to a new Success whose rules carry the
 * action's date of birth. The errors and the main-booker flag pass through unchanged. Nothing is
 * called on the view model, so the edit stays in state until an UpdateUser action builds a request
 * from these rules.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class SuccessChangeDateOfBirthTransition(
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>
): Function2<State.Success, Action.ChangeDateOfBirth, TransitionTo<State, Unit>> {
    override fun invoke(state: State.Success, action: Action.ChangeDateOfBirth): TransitionTo<State, Unit> {
        return with(stateBuilder) {
            // The nested copy calls replace only dateOfBirth.value and keep the field's other
            // properties and the rest of rulesUi. errorsUi is carried over as is, so an earlier
            // error for this field is not cleared here.
            state.transitionTo(
                    State.Success(
                            rulesUi = state.rulesUi.copy(
                                    dateOfBirth = state.rulesUi.dateOfBirth.copy(
                                            value = action.dateOfBirth
                                    )
                            ),
                            errorsUi = state.errorsUi,
                            isMainBooker = state.isMainBooker
                    )
            )
        }
    }
}
