/*
 * Builds the AutoLogin state. A success action reloads the view model and enters the force-logout
 * loading state. An error action enters AutoLoginError, which takes the current state's splashData
 * and the action's updatedContext.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

/**
 * AUTO-LOGIN VERIFY ACCOUNT STATE DEFINITION
 */
class AutoLoginStateDefinition(
    private val model: SplashViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AutoLogin>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AutoLogin>) {
        with(state) {

            // Auto-login success
            state.on<Action.DeepLink.VerifyAccount.AutoLoginSuccess> {
                // load() runs inside the handler, before the transition is returned to the
                // machine.
                model.load()
                // The false flag is handed to Loading as it is.
                transitionTo(State.ForceLogout.Loading(false))
            }

            // Auto-login error
            state.on<Action.DeepLink.VerifyAccount.AutoLoginError> { action ->
                transitionTo(State.DeepLink.VerifyAccount.AutoLoginError(splashData, action.updatedContext))
            }
        }
    }
}
