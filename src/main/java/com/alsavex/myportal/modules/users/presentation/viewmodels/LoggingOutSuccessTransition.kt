/*
 * Ends a successful logout by moving from LoggingOut to the LogoutSuccess object.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for when logout completes successfully
 *
 * Transitions to LogoutSuccess state.
 */
internal class LoggingOutSuccessTransition(
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LoggingOut>
) : (
    UserAccountViewModel.State.LoggingOut,
    UserAccountViewModel.Action.LogoutSuccess
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    /**
     * Neither the state's context and user nor the action is read, so both are dropped at this
     * point.
     */
    override fun invoke(
        loggingOutState: UserAccountViewModel.State.LoggingOut,
        @Suppress("ktlint:standard:argument-list-wrapping") action: UserAccountViewModel.Action.LogoutSuccess,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        return with(stateBuilder) {
            // LogoutSuccess takes no arguments, and LogoutSuccessStateDefinition registers no
            // actions for it. Once this state is reached, the machine has no transition out of it.
            loggingOutState.transitionTo(
                UserAccountViewModel.State.LogoutSuccess
            )
        }
    }
}
