/*
 * Transitions out of Loading on a Loaded action, for two state machines. The booking overview one
 * copies booking, accommodation and documents from the action into Success. The
 * edit-participant-info one also builds UI rule and error models from the participant rules, and
 * before returning it writes new inputs and resets phone inputs on the view model, so those side
 * effects happen each time the function is invoked.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.tinder.StateMachine.Graph.State.TransitionTo

/**
 * When the state machine is in [State.Loading] state and receives [Action.Loaded] action
 * it then changes to the [State.Success] state.
 */
internal class LoadingLoadedTransition(private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) : (State.Loading, Action.Loaded) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.Loading, action: Action.Loaded) = with(builder) { current.transitionTo(State.Success(booking = action.booking, accommodation = action.accommodation, documents = action.documents)) }
}

internal class EditParticipantInfoLoadingLoadedTransition(
        private val viewModel: EditParticipantInfoViewModel,
        private val stateBuilder: StateMachine.GraphBuilder<EditParticipantInfoViewModel.State, EditParticipantInfoViewModel.Action, Unit>.StateDefinitionBuilder<EditParticipantInfoViewModel.State.Loading>
): Function2<EditParticipantInfoViewModel.State.Loading, EditParticipantInfoViewModel.Action.Loaded, TransitionTo<EditParticipantInfoViewModel.State, Unit>> {
    override fun invoke(state: EditParticipantInfoViewModel.State.Loading, action: EditParticipantInfoViewModel.Action.Loaded): TransitionTo<EditParticipantInfoViewModel.State, Unit> {
        // Rules come first because the errors, inputs and phone reset below all read them.
        val rules = EditParticipantInfoViewModel.RulesUi.create(action.participantRules)
        // Errors start empty, shaped by the rules.
        val errors = EditParticipantInfoViewModel.ErrorsUi.createWithoutErrors(rules)

        // Inputs are seeded from each rule's current value, replacing any earlier inputs.
        viewModel.inputs = EditParticipantInfoViewModel.InputsUi.createFromRuleCurrentValue(rules)

        // The cast throws ClassCastException if the phones rule is any other ParticipantRule type.
        viewModel.resetPhoneNumberInputs(rules.phones.rule as ParticipantRule.ParticipantRulePhone)

        return with(stateBuilder) {
            // isMainBooker comes straight from the action, not from the rules.
            state.transitionTo(
                    EditParticipantInfoViewModel.State.Success(
                            rulesUi = rules,
                            errorsUi = errors,
                            isMainBooker = action.isMainBooker
                    )
            )
        }
    }
}
