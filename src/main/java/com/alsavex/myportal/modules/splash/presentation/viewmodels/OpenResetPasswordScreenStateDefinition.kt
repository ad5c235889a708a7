/*
 * Defines OpenResetPasswordScreen as a final state of the reset password flow: it registers no
 * handlers, so no action can move the machine out of it.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

internal object OpenResetPasswordScreenStateDefinition {

    operator fun invoke(
        state: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.ResetPassword.OpenResetPasswordScreen>,
    ) = with(state) {
        // No state transitions from OpenResetPasswordScreen state
    }
}
