/*
 * Completes a removal. When RemoveUserAccountSuccess arrives in RemovingUserAccount, the machine
 * moves to the RemoveUserAccountSuccess state, which is built from the context alone. The user is
 * dropped at this point, and a later Reload leads to SuccessUserNotLogged.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class SuccessTransition(
    private val builder: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemovingUserAccount>
) :
    (UserAccountViewModel.State.RemovingUserAccount, UserAccountViewModel.Action.RemoveUserAccountSuccess) -> StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
    override fun invoke(
        on: UserAccountViewModel.State.RemovingUserAccount,
        action: UserAccountViewModel.Action.RemoveUserAccountSuccess
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> = with(builder) {
        on.transitionTo(
            UserAccountViewModel.State.RemoveUserAccountSuccess(on.context)
        )
    }
}
