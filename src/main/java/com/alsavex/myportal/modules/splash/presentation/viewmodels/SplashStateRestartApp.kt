/*
 * Registers RestartApp under the configuration states as an end point. Its builder block adds no
 * handlers, so no action leads out of it.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal object SplashStateRestartApp :
        (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppConfigurations.RestartApp>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppConfigurations.RestartApp>
    ) {
    }
}
