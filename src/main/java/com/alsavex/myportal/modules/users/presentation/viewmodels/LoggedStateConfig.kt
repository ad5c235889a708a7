/*
 * Registers the logged-in state's transitions with the state machine builder. Remove account opens
 * the disclaimer, and feedback start opens the feedback state. Logout and reload call into the
 * view model before changing state. Only the handlers that start work receive the view model.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.GraphBuilder

internal class LoggedStateConfig(
    private val viewModel: UserAccountViewModel)
        : (GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserLogged>) -> Unit {
    override fun invoke(builder: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserLogged>) {
        // Any action not registered here has no valid transition from the logged-in state in the
        // state machine.
        builder.on<Action.RemoveUserAccount>(LoggedRemoveUserAccountHandler(builder))
        builder.on<Action.Logout>(
            LoggedLogoutHandler(
                viewModel, builder
            )
        )
        builder.on<Action.Reload>(
            LoggedReloadHandler(
                viewModel,
                builder
            )
        )
        builder.on<Action.FeedbackStart>(LoggedFeedbackStartHandler(builder))
    }

}
