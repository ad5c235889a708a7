/*
 * Registers how the FeedbackUserNotLogged state reacts to actions. Only FeedbackFinished is
 * handled, and FeedbackUserNotLoggedTransition builds the next state for it. Any other action has
 * no handler in this state.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Defines transitions from FeedbackUserNotLogged state
 *
 * Handles:
 * - FeedbackFinished action (returns to SuccessUserNotLogged)
 */
internal object FeedbackUserNotLoggedStateDefinition : (
    StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.FeedbackUserNotLogged>
) -> Unit {
    /**
     * The builder is handed to the transition, which needs its scope to call transitionTo.
     */
    override fun invoke(
        @Suppress("ktlint:standard:argument-list-wrapping")
        builder: StateMachine.GraphBuilder<
            UserAccountViewModel.State,
            UserAccountViewModel.Action,
            Unit
        >.StateDefinitionBuilder<UserAccountViewModel.State.FeedbackUserNotLogged>
    ) {
        // FeedbackFinished - return to SuccessUserNotLogged
        builder.on<UserAccountViewModel.Action.FeedbackFinished>(
            FeedbackUserNotLoggedTransition(
                stateBuilder = builder
            )
        )
    }
}
