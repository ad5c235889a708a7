package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

/**
 * LOGOUT REQUIRED TO CONTINUE
 */
class LogoutRequiredToContinueStateDefinition(
    private val model: SplashViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.LogoutRequiredToContinue>) -> Unit {

    /**
     * Both branches leave this state: accepting logs out, rejecting abandons the deep link.
     */
    override fun invoke(state: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.LogoutRequiredToContinue>) {
        with(state) {

            // User accepted logout
            state.on<Action.DeepLink.VerifyAccount.LogoutRequiredToContinueAccepted> {
                // The logout runs before the transition, and its completion is expected to arrive
                // later as UserLoggedOut.
                model.executeForeLogoutFromVerifyAccount()

                // splashData is carried forward so the deep link can be resumed once logout
                // completes.
                transitionTo(State.DeepLink.VerifyAccount.LoggingOutUser(splashData))
            }

            // User rejected logout
            state.on<Action.DeepLink.VerifyAccount.LogoutRequiredToContinueRejected> {
                // Rejecting drops the deep link and goes on as if none had arrived.
                transitionTo(State.OpenNextScreen)
            }
        }
    }
}
