/*
 * Defines SuccessNoLogged as a state with no registered handlers, so once the machine reaches it,
 * every action leaves the state unchanged.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State.SuccessNoLogged
import com.tinder.StateMachine

/**
 * Handles state machine logic for [DashboardViewModel.State.SuccessNoLogged]
 */
internal object SuccessNoLoggedStateSetup :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<SuccessNoLogged>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<SuccessNoLogged>) {
        // The apply block is kept empty; any handler added here becomes the only way out of
        // SuccessNoLogged.
        stateBuilder.apply {
            // No actions are handled in this state
        }
    }

}
