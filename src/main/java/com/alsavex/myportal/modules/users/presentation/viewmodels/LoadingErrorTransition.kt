/*
 * Turns a failed load into the Error state. The error from the Error action is stored as given,
 * beside the context held by Loading, and nothing else is kept.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for when loading fails with an error
 */
internal class LoadingErrorTransition(
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.Loading>
) : (
    UserAccountViewModel.State.Loading,
    UserAccountViewModel.Action.Error
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    /**
     * LoadingStateDefinition registers this handler for the Error action, while
     * LoadingLoadedTransition handles the Loaded action.
     */
    override fun invoke(
        loadingState: UserAccountViewModel.State.Loading,
        action: UserAccountViewModel.Action.Error,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        // with(stateBuilder) brings the builder's transitionTo extension into scope for the
        // Loading state.
        return with(stateBuilder) {
            loadingState.transitionTo(
                UserAccountViewModel.State.Error(
                    context = loadingState.context,
                    error = action.error
                )
            )
        }
    }
}
