/*
 * Defines the state shown when the user must log in again. Continuing is the only handled action,
 * and SplashStateLoginAgainRequiredTransition resumes the flow from the SplashData stored in this
 * state.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateLoginAgainRequired(
    private val model: SplashViewModel,
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ForceLogout.LoginAgainRequired>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ForceLogout.LoginAgainRequired>
    ) {
        builder.on<Action.ForceLogout.LoginAgainRequiredContinue> {
            // The view model is passed down because the transition needs its continueTo lookups.
            SplashStateLoginAgainRequiredTransition(model, builder)(this, it)
        }
    }
}
