/*
 * Defines the forced-logout loading state. It waits for a single Loaded action and delegates to
 * SplashStateForceLogoutLoadedTransition with the view model, which supplies deepLinkUri and the
 * next-step lookups.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateForceLogoutLoading(
    private val model: SplashViewModel,
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ForceLogout.Loading>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ForceLogout.Loading>
    ) {
        // Actions other than Loaded have no handler here, so they do not move the machine out of
        // Loading.
        builder.on<Action.ForceLogout.Loaded> {
            SplashStateForceLogoutLoadedTransition(model, builder)(this, it)
        }
    }
}
