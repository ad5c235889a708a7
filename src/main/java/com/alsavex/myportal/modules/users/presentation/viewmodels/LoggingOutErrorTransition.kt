/*
 * Handles a failed logout by moving from LoggingOut to LogoutError with the same context and user.
 * Because the logged-in data survives the failure, LogoutErrorRestoreTransition can later rebuild
 * SuccessUserLogged from it.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for when logout fails
 * Transitions to LogoutError state keeping the user data
 */
internal class LoggingOutErrorTransition(
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LoggingOut>
) : (
    UserAccountViewModel.State.LoggingOut,
    UserAccountViewModel.Action.LogoutError
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    /**
     * LoggingOutStateDefinition registers this handler for LogoutError; LogoutSuccess goes to
     * LoggingOutSuccessTransition instead.
     */
    override fun invoke(
        loggingOutState: UserAccountViewModel.State.LoggingOut,
        action: UserAccountViewModel.Action.LogoutError,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        return with(stateBuilder) {
            // The error is wrapped in Event here, whereas the Error state reached from a failed
            // load stores its error unwrapped.
            loggingOutState.transitionTo(
                UserAccountViewModel.State.LogoutError(
                    context = loggingOutState.context,
                    user = loggingOutState.user,
                    error = Event(action.error)
                )
            )
        }
    }
}
