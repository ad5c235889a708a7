/*
 * Restarts loading for a guest. On Reload in SuccessUserNotLogged it asks the view model to load
 * data and moves to Loading with the same context. From there, LoadingStateDefinition waits for
 * Loaded or Error.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

/**
 * Transition handler for reload action in SuccessUserNotLogged state
 */
internal class SuccessUserNotLoggedReloadTransition(
    private val model: UserAccountViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<
        UserAccountViewModel.State,
        UserAccountViewModel.Action,
        Unit>.StateDefinitionBuilder<UserAccountViewModel.State.SuccessUserNotLogged>
) : (
    UserAccountViewModel.State.SuccessUserNotLogged,
    UserAccountViewModel.Action.Reload
) -> StateMachine.Graph.State.TransitionTo<
    UserAccountViewModel.State, Unit> {
    override fun invoke(
        state: UserAccountViewModel.State.SuccessUserNotLogged,
        action: UserAccountViewModel.Action.Reload,
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
        // loadData runs inside the transition function, before the new state is returned, so it
        // fires every time the machine evaluates this transition.
        model.loadData()
        return with(stateBuilder) {
            // Only the context is passed on to Loading; the later Loaded action decides between
            // the logged and guest states.
            state.transitionTo(
                UserAccountViewModel.State.Loading(context = state.context)
            )
        }
    }
}
