/*
 * Wires the transitions of the remove-account disclaimer state. A confirm action leads to the
 * confirmation step and a cancel action returns to the logged-in state.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.GraphBuilder

internal object DisclaimerStateConfig
    : (GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveUserAccountDisclaimer>) -> Unit {
    override fun invoke(builder: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveUserAccountDisclaimer>) {
        // Each handler keeps the builder so it can call transitionTo within this state's scope.
        builder.on<Action.RemoveUserAccountConfirm>(DisclaimerConfirmHandler(builder))
        builder.on<Action.RemoveUserAccountCancel>(DisclaimerCancelHandler(builder))
    }

}
