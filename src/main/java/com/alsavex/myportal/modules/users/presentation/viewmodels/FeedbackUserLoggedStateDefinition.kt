/*
 * Registers how the FeedbackUserLogged state reacts to actions. Only FeedbackFinished is handled,
 * and FeedbackUserLoggedTransition builds the next state for it. Any other action has no handler
 * in this state.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Defines transitions from FeedbackUserLogged state
 *
 * Handles:
 * - FeedbackFinished action (returns to SuccessUserLogged)
 */
internal object FeedbackUserLoggedStateDefinition : (
    StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.FeedbackUserLogged>
) -> Unit {
    /**
     * The builder is passed into the transition because transitionTo can only be called within the
     * builder's scope.
     */
    override fun invoke(
        @Suppress("ktlint:standard:argument-list-wrapping")
        builder: StateMachine.GraphBuilder<
            UserAccountViewModel.State,
            UserAccountViewModel.Action,
            Unit
        >.StateDefinitionBuilder<UserAccountViewModel.State.FeedbackUserLogged>
    ) {
        // FeedbackFinished - return to SuccessUserLogged
        builder.on<UserAccountViewModel.Action.FeedbackFinished>(
            FeedbackUserLoggedTransition(
                stateBuilder = builder
            )
        )
    }
}
