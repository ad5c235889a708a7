package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Defines transitions from Loading state
 *
 * Handles:
 * - Successful load (Loaded action) - determines if user is logged in
 * - Load failure (Error action) - transitions to Error state
 */
internal object LoadingStateDefinition : (
    StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.Loading>
) -> Unit {
    /**
     * Only Loaded and Error are registered, so any other action sent while Loading has no
     * transition here and the state stays Loading.
     */
    override fun invoke(
        builder: StateMachine.GraphBuilder<
            UserAccountViewModel.State,
            UserAccountViewModel.Action,
            Unit>.StateDefinitionBuilder<UserAccountViewModel.State.Loading>,
    ) {
        // Successful load - determine if user is logged in
        builder.on<UserAccountViewModel.Action.Loaded>(
            LoadingLoadedTransition(
                stateBuilder = builder
            )
        )

        // Load failed - transition to Error
        builder.on<UserAccountViewModel.Action.Error>(
            LoadingErrorTransition(
                stateBuilder = builder
            )
        )
    }
}
