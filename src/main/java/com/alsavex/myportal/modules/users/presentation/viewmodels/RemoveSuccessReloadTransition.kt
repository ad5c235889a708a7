/*
 * After a successful account removal, a Reload action moves the machine to SuccessUserNotLogged
 * and keeps only the context. Unlike Reload from Error, it calls no view model method, and
 * RemoveUserAccountSuccess holds no user to carry over.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class RemoveSuccessReloadTransition(
    private val builder: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountSuccess>
) :
    (UserAccountViewModel.State.RemoveUserAccountSuccess, UserAccountViewModel.Action.Reload) -> StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
    override fun invoke(
        on: UserAccountViewModel.State.RemoveUserAccountSuccess,
        action: UserAccountViewModel.Action.Reload
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> = with(builder) {
        on.transitionTo(
            UserAccountViewModel.State.SuccessUserNotLogged(on.context)
        )
    }
}
