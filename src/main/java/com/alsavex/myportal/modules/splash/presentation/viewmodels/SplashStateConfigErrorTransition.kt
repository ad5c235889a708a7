/*
 * Handles leaving the configuration error state by starting a fresh load on the view model and
 * moving back to the forced-logout loading state.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateConfigErrorTransition(
    private val model: SplashViewModel,
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppConfigurations.Error>,
) : (State.AppConfigurations.Error, Action.AppConfigurations.ErrorContinue) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override fun invoke(
        whenState: State.AppConfigurations.Error,
        action: Action.AppConfigurations.ErrorContinue
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // Reload everything and start again from the loading state
        model.load()
        // load runs while the transition is being computed, not as a Tinder side effect. The
        // machine then waits in ForceLogout.Loading, whose only handled action is
        // ForceLogout.Loaded.
        return with(builder) { whenState.transitionTo(State.ForceLogout.Loading(true)) }
    }
}
