/*
 * Registers the single exit from RemoveUserAccountSuccess, which is Reload, handled by
 * RemoveSuccessReloadTransition. It is an object and takes no view model, since its only
 * transition needs just the builder.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

object RemoveSuccessStateDefinition :
    (StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountSuccess>) -> Unit {
    override fun invoke(p1: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountSuccess>) {
        p1.on<UserAccountViewModel.Action.Reload>(RemoveSuccessReloadTransition(p1))
    }
}
