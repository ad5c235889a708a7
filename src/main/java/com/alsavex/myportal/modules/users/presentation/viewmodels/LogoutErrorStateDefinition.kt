package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Defines transitions from LogoutError state
 *
 * Handles:
 * - RestoreSuccessUserLogged action (return to logged-in state after error)
 */
internal object LogoutErrorStateDefinition : (
    StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LogoutError>
) -> Unit {
    /**
     * With one action registered, LogoutError stays on screen until RestoreSuccessUserLogged
     * arrives.
     */
    override fun invoke(
        builder: StateMachine.GraphBuilder<
            UserAccountViewModel.State,
            UserAccountViewModel.Action,
            Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LogoutError>,
    ) {
        // Restore session to SuccessUserLogged
        builder.on<UserAccountViewModel.Action.RestoreSuccessUserLogged>(
            LogoutErrorRestoreTransition(
                stateBuilder = builder
            )
        )
    }
}
