/*
 * Maps FeedbackUserLogged plus FeedbackFinished to a new SuccessUserLogged that keeps the same
 * context and user, so closing the feedback returns to the logged-in screen unchanged.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for returning to SuccessUserLogged state
 * Triggered by FeedbackFinished in FeedbackUserLogged state
 */
internal class FeedbackUserLoggedTransition(
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.FeedbackUserLogged>
) : (
    UserAccountViewModel.State.FeedbackUserLogged,
    UserAccountViewModel.Action.FeedbackFinished
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    /**
     * Nothing from the action is read; only the current state's fields shape the result.
     */
    override fun invoke(
        logged: UserAccountViewModel.State.FeedbackUserLogged,
        action: UserAccountViewModel.Action.FeedbackFinished,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        // with(stateBuilder) is required because transitionTo is an extension defined inside the
        // state definition builder and cannot be reached outside its scope.
        return with(stateBuilder) {
            logged.transitionTo(
                UserAccountViewModel.State.SuccessUserLogged(
                    context = logged.context,
                    user = logged.user
                )
            )
        }
    }
}
