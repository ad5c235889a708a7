/*
 * Leaves LogoutError on RestoreSuccessUserLogged by rebuilding SuccessUserLogged from the context
 * and user that LoggingOutErrorTransition copied into LogoutError. The wrapped error is discarded.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for restoring session after logout error
 */
internal class LogoutErrorRestoreTransition(
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LogoutError>
) : (
    UserAccountViewModel.State.LogoutError,
    UserAccountViewModel.Action.RestoreSuccessUserLogged
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    /**
     * This is the only action LogoutErrorStateDefinition handles, so it is the single way back to
     * the logged-in state after a failed logout.
     */
    override fun invoke(
        logoutErrorState: UserAccountViewModel.State.LogoutError,
        action: UserAccountViewModel.Action.RestoreSuccessUserLogged,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        // with(stateBuilder) is needed to reach transitionTo, which is defined in the builder's
        // scope.
        return with(stateBuilder) {
            logoutErrorState.transitionTo(
                UserAccountViewModel.State.SuccessUserLogged(
                    context = logoutErrorState.context,
                    user = logoutErrorState.user
                )
            )
        }
    }
}
