/*
 * Registers CloseApp as an end point of the splash graph. Its definition adds no on-handlers, so
 * no action dispatched while in this state leads to another state.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal object SplashStateCloseApp :
        (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppStatus.CloseApp>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppStatus.CloseApp>
    ) {
    }
}
