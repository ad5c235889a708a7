/*
 * Handles a failure while an account is being removed. On the RemoveUserAccountError action, the
 * machine moves from RemovingUserAccount to the RemoveUserAccountError state. It keeps the context
 * and user so that Retry and Cancel there can reuse them. It is registered under the class name
 * ErrorTransition.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class ErrorTransition(
    private val builder: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemovingUserAccount>
) : (UserAccountViewModel.State.RemovingUserAccount, UserAccountViewModel.Action.RemoveUserAccountError) -> StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
    override fun invoke(
        on: UserAccountViewModel.State.RemovingUserAccount,
        action: UserAccountViewModel.Action.RemoveUserAccountError
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> = with(builder) {
        // The action and the target state share the name RemoveUserAccountError, but one is an
        // Action and the other a State.
        on.transitionTo(
            UserAccountViewModel.State.RemoveUserAccountError(
                on.context,
                on.user
            )
        )
    }
}
