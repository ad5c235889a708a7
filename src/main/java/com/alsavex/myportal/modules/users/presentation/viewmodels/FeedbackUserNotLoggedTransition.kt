/*
 * Maps FeedbackUserNotLogged plus FeedbackFinished back to SuccessUserNotLogged. This is the guest
 * counterpart of FeedbackUserLoggedTransition, so only the context is carried over.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for returning to SuccessUserNotLogged state
 * Triggered by FeedbackFinished in FeedbackUserNotLogged state
 */
internal class FeedbackUserNotLoggedTransition(
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.FeedbackUserNotLogged>
) : (
    UserAccountViewModel.State.FeedbackUserNotLogged,
    UserAccountViewModel.Action.FeedbackFinished
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    /**
     * The action has no fields that are read here; the result depends only on the current state.
     */
    override fun invoke(
        notLogged: UserAccountViewModel.State.FeedbackUserNotLogged,
        action: UserAccountViewModel.Action.FeedbackFinished,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        // transitionTo is only in scope inside the builder, which is why the call is wrapped in
        // with(stateBuilder).
        return with(stateBuilder) {
            // SuccessUserNotLogged takes no user, so nothing besides context survives this move.
            notLogged.transitionTo(
                UserAccountViewModel.State.SuccessUserNotLogged(
                    context = notLogged.context
                )
            )
        }
    }
}
