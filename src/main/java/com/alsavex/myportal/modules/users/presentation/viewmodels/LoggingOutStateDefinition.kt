package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Defines transitions from LoggingOut state
 *
 * Handles:
 * - LogoutSuccess action
 * - LogoutError action (keeps the logged-in user)
 */
internal object LoggingOutStateDefinition : (
    StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LoggingOut>
) -> Unit {
    /**
     * Success and failure are the only ways out of LoggingOut; other actions are not handled while
     * a logout is running.
     */
    override fun invoke(
        builder: StateMachine.GraphBuilder<
            UserAccountViewModel.State,
            UserAccountViewModel.Action,
            Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LoggingOut>,
    ) {
        // Logout succeeded - transition to LogoutSuccess
        builder.on<UserAccountViewModel.Action.LogoutSuccess>(
            LoggingOutSuccessTransition(
                stateBuilder = builder
            )
        )

        // Logout failed: transition to LogoutError
        builder.on<UserAccountViewModel.Action.LogoutError>(
            LoggingOutErrorTransition(
                stateBuilder = builder
            )
        )
    }
}
