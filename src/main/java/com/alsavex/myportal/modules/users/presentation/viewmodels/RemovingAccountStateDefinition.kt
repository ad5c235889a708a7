/*
 * Registers both outcomes of an account removal in progress. RemoveUserAccountSuccess goes to
 * SuccessTransition and RemoveUserAccountError goes to ErrorTransition. It needs no view model, so
 * it is an object, and no other action has a transition here.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

object RemovingAccountStateDefinition :
    (StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemovingUserAccount>) -> Unit {
    override fun invoke(p1: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemovingUserAccount>) {
        p1.on<UserAccountViewModel.Action.RemoveUserAccountSuccess>(SuccessTransition(p1))
        p1.on<UserAccountViewModel.Action.RemoveUserAccountError>(ErrorTransition(p1))
    }
}
