package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.welriria.core.data.exception.UnexpectedException
import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for when loading completes successfully
 *
 * Determines whether to show user as logged in or not based on the isUserLoggedIn flag.
 * Transitions to Error if logged in without user data.
 */
internal class LoadingLoadedTransition(
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.Loading>
) : (
    UserAccountViewModel.State.Loading,
    UserAccountViewModel.Action.Loaded
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    override fun invoke(
        loadingState: UserAccountViewModel.State.Loading,
        action: UserAccountViewModel.Action.Loaded,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        // The login flag, not the presence of user, decides the branch; a user sent with
        // isUserLoggedIn false is dropped and the screen shows the guest state.
        val user = action.user
        val isUserLoggedIn = action.isUserLoggedIn

        return when {
            // User logged in - validate that user data exists
            isUserLoggedIn -> {
                // A logged-in flag without a user cannot build SuccessUserLogged, which needs a
                // non-null user, so this case is reported as an Error instead.
                if (user != null) {
                    with(stateBuilder) {
                        loadingState.transitionTo(
                            UserAccountViewModel.State.SuccessUserLogged(
                                context = loadingState.context,
                                user = user
                            )
                        )
                    }
                } else {
                    // User marked as logged in but no user data
                    with(stateBuilder) {
                        // The error is created here rather than taken from the action, so
                        // observers see an UnexpectedException even though loading itself did not
                        // fail.
                        loadingState.transitionTo(
                            UserAccountViewModel.State.Error(
                                context = loadingState.context,
                                error = UnexpectedException(
                                    message = "User logged in but no user data available"
                                )
                            )
                        )
                    }
                }
            }
            // User not logged in - normal guest state
            else -> {
                with(stateBuilder) {
                    // The context from Loading is carried into every target state, so no branch
                    // loses it.
                    loadingState.transitionTo(
                        UserAccountViewModel.State.SuccessUserNotLogged(
                            context = loadingState.context
                        )
                    )
                }
            }
        }
    }
}
