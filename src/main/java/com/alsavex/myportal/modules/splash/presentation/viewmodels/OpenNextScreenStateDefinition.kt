/*
 * Defines OpenNextScreen as a final state: no on handlers are registered, so no action moves the
 * machine out of it.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

internal object OpenNextScreenStateDefinition {

    operator fun invoke(
        state: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.OpenNextScreen>,
    ) = with(state) {
        // No state transitions from OpenNextScreen state
    }
}
