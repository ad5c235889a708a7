/*
 * Registers OpenLoginScreen among the deep-link account verification states. It has no handlers,
 * so once the splash machine reaches it, no action moves it elsewhere.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal object SplashStateOpenLoginScreen :
        (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.OpenLoginScreen>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.OpenLoginScreen>
    ) {
    }
}
