/*
 * Registers the three actions the Success state accepts. ChangeTitle and ChangeDateOfBirth edit
 * the form through transitions that each return a fresh Success. UpdateUser hands the current
 * rules to the view model and moves to UpdatingUser. Only the update transition needs the view
 * model, so only that transition is given it.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine

internal class SuccessStateBuilder(
        private val viewModel: EditParticipantInfoViewModel
): Function1<StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>, Unit> {
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) {
        // Each handler instance is created once, here at build time, and is then reused for every
        // matching action while the graph exists.
        stateBuilder.on(
                StateMachine.Matcher.any(Action.ChangeTitle::class.java),
                SuccessChangeTitleTransition(stateBuilder)
        )
        stateBuilder.on(
                StateMachine.Matcher.any(Action.ChangeDateOfBirth::class.java),
                SuccessChangeDateOfBirthTransition(stateBuilder)
        )
        stateBuilder.on(
                StateMachine.Matcher.any(Action.UpdateUser::class.java),
                SuccessUpdateUserTransition(viewModel, stateBuilder)
        )
    }
}
