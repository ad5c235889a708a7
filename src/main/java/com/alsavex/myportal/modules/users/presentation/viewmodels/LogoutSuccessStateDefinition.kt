package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Defines transitions from LogoutSuccess state
 *
 * No actions are handled here, making this a terminal state.
 */
internal object LogoutSuccessStateDefinition : (
    StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.LogoutSuccess>
) -> Unit {
    /**
     * The body is left empty on purpose: with no handlers registered, every action sent after a
     * successful logout is ignored.
     */
    override fun invoke(
        @Suppress("ktlint:standard:argument-list-wrapping")
        builder: StateMachine.GraphBuilder<
            UserAccountViewModel.State,
            UserAccountViewModel.Action,
            Unit
        >.StateDefinitionBuilder<UserAccountViewModel.State.LogoutSuccess>
    ) {
        // Terminal state - no transitions
    }
}
