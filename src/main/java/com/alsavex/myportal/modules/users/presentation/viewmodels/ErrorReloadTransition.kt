/*
 * Handles a Reload action that arrives while the user account screen is in its Error state: it
 * asks the view model to load data again and moves the machine to Loading, keeping the Error
 * state's context.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class ErrorReloadTransition(
    private val viewModel: UserAccountViewModel,
    private val builder: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.Error>
) :
    (UserAccountViewModel.State.Error, UserAccountViewModel.Action.Reload) -> StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
    override fun invoke(
        on: UserAccountViewModel.State.Error,
        action: UserAccountViewModel.Action.Reload
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> = with(viewModel) {
        // Runs inside the transition itself, so loadData starts before the machine takes on the
        // Loading state returned below.
        loadData()

        with(builder) {
            on.transitionTo(
                UserAccountViewModel.State.Loading(on.context)
            )
        }
    }
}
