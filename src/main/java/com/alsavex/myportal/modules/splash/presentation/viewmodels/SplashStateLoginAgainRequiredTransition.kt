/*
 * Resumes the splash flow after the login-again notice, using the SplashData that
 * SplashStateForceLogoutLoadedTransition captured in the state.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateLoginAgainRequiredTransition(
    private val model: SplashViewModel,
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ForceLogout.LoginAgainRequired>,
) : (State.ForceLogout.LoginAgainRequired, Action.ForceLogout.LoginAgainRequiredContinue) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override fun invoke(
        whenState: State.ForceLogout.LoginAgainRequired,
        action: Action.ForceLogout.LoginAgainRequiredContinue
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // The lookup order matches the non-logged-out branch of
        // SplashStateForceLogoutLoadedTransition: status, then configurations, then deep link with
        // false, then OpenNextScreen. Keep both in step, since they are the two paths into the
        // rest of the flow.
        val nextStep = model.continueToAppStatus(whenState.splashData)
            ?: model.continueToAppConfigurations(whenState.splashData)
            ?: model.continueToDeepLink(whenState.splashData, false)
            ?: State.OpenNextScreen

        // Here transitionTo is not wrapped in try/catch, so an exception from it propagates to the
        // caller.
        return with(builder) { whenState.transitionTo(nextStep) }
    }
}
