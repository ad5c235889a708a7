package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

/**
 * Handles Loaded while Loading: builds the editable rules, a blank error set and the view model's
 * inputs, then moves to Success.
 */
internal class LoadingLoadedTransition(
        private val viewModel: EditParticipantInfoViewModel,
        private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>
): Function2<State.Loading, Action.Loaded, TransitionTo<State, Unit>> {
    override fun invoke(state: State.Loading, action: Action.Loaded): TransitionTo<State, Unit> {
        val rules = EditParticipantInfoViewModel.RulesUi.create(action.participantRules)
        val errors = EditParticipantInfoViewModel.ErrorsUi.createWithoutErrors(rules)

        // Inputs are seeded from the rules' current values before the transition, so the Success
        // screen opens showing them.
        viewModel.inputs = EditParticipantInfoViewModel.InputsUi.createFromRuleCurrentValue(rules)

        // The cast throws if the phones rule is not a ParticipantRulePhone, aborting the
        // transition.
        viewModel.resetPhoneNumberInputs(rules.phones.rule as ParticipantRule.ParticipantRulePhone)

        return with(stateBuilder) {
            state.transitionTo(
                    State.Success(
                            rulesUi = rules,
                            errorsUi = errors,
                            isMainBooker = action.isMainBooker
                    )
            )
        }
    }
}
