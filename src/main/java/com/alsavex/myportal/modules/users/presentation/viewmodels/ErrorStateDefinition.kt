/*
 * Registers the transitions out of the Error state. Only Reload is handled, and it goes to
 * ErrorReloadTransition, which receives this same state builder so it can call transitionTo.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class ErrorStateDefinition(private val viewModel: UserAccountViewModel) :
    (StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.Error>) -> Unit {
    override fun invoke(p1: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.Error>) {
        p1.on<UserAccountViewModel.Action.Reload>(ErrorReloadTransition(viewModel, p1))
    }
}
