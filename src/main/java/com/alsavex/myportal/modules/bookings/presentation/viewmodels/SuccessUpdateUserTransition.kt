/*
 * Starts saving the edited participant from the Success state. It turns the current rules into a
 * request through the view model, starts the update, and moves to UpdatingUser, carrying over the
 * rules, the errors and the main-booker flag. The UpdatingUser handlers then turn the outcome
 * action into Updated or back into Success.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

internal class SuccessUpdateUserTransition(
        private val viewModel: EditParticipantInfoViewModel,
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>
): Function2<State.Success, Action.UpdateUser, TransitionTo<State, Unit>> {
    override fun invoke(state: State.Success, action: Action.UpdateUser): TransitionTo<State, Unit> {
        // The request is built from state.rulesUi, so it includes every title and date-of-birth
        // edit already applied by the Success transitions.
        val request = viewModel.getUpdateBookingParticipantRequest(state.rulesUi)

        // The update is started before the transition is returned; the action's own payload is
        // never read.
        viewModel.update(request)

        return with(stateBuilder) {
            // Keeping the rules, errors and flag in UpdatingUser lets the error transition rebuild
            // Success from them without reloading.
            state.transitionTo(
                    State.UpdatingUser(
                            rulesUi = state.rulesUi,
                            errorsUi = state.errorsUi,
                            isMainBooker = state.isMainBooker
                    )
            )
        }
    }
}
