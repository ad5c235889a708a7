/*
 * Decides where the splash flow goes once forced-logout loading finishes. It merges the action's
 * results, the state's evaluateDeepLink flag and the model's deepLinkUri into one SplashData. It
 * then either asks for a new login or follows the view model's continueTo chain.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateForceLogoutLoadedTransition(
    private val model: SplashViewModel,
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ForceLogout.Loading>,
) : (State.ForceLogout.Loading, Action.ForceLogout.Loaded) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override fun invoke(whenState: State.ForceLogout.Loading, action: Action.ForceLogout.Loaded): StateMachine.Graph.State.TransitionTo<State, Unit> {
        val splashData = SplashViewModel.SplashData(
            action.userHasBeenLoggedOut,
            action.appStatusMessage,
            action.updateConfigurations,
            whenState.evaluateDeepLink,
            model.deepLinkUri,
        )

        // A logged-out user always passes through LoginAgainRequired first; that state keeps
        // splashData so the same chain can run later.
        return if (splashData.userHasBeenLoggedOut) {
            with(builder) { whenState.transitionTo(State.ForceLogout.LoginAgainRequired(splashData, action.updatedContext)) }
        } else {
            // The Elvis chain takes the first non-null result in order: status, configurations,
            // deep link. For example, if the status and configuration lookups return null but the
            // deep-link lookup returns a state, that state is used. If all three return null, the
            // result is OpenNextScreen.
            val nextState = model.continueToAppStatus(splashData)
                ?: model.continueToAppConfigurations(splashData)
                ?: model.continueToDeepLink(splashData, false)
                ?: State.OpenNextScreen

            // If building the transition throws, the flow falls back to OpenNextScreen instead of
            // failing.
            try {
                with(builder) { whenState.transitionTo(nextState) }
            } catch (ex: Exception) {
                with(builder) { whenState.transitionTo(State.OpenNextScreen) }
            }
        }
    }
}
