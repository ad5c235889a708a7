/*
 * Registers OpenTicketsScreen among the deep-link ticketing states. It has no handlers, so once
 * the splash machine reaches it, no action moves it elsewhere.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal object SplashStateOpenTicketsScreen :
        (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.Ticketing.OpenTicketsScreen>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.Ticketing.OpenTicketsScreen>
    ) {
    }
}
