/*
 * Registers, when the graph is built, the two actions the Loading state accepts. A Loaded action
 * goes to EditParticipantInfoLoadingLoadedTransition, which is also given the view model. An Error
 * action goes to EditParticipantInfoLoadingErrorTransition. No handler is registered here for any
 * other action in Loading.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine

internal class LoadingStateBuilder(
        private val viewModel: EditParticipantInfoViewModel
): Function1<StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>, Unit> {
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) {
        // Matcher.any matches by class, so every Loaded instance takes this branch, whatever its
        // payload.
        stateBuilder.on(
                StateMachine.Matcher.any(Action.Loaded::class.java),
                EditParticipantInfoLoadingLoadedTransition(viewModel, stateBuilder)
        )

        // This transition gets only the builder, not the view model, so it cannot start any
        // view-model work.
        stateBuilder.on(
                StateMachine.Matcher.any(Action.Error::class.java),
                EditParticipantInfoLoadingErrorTransition(stateBuilder)
        )
    }
}
