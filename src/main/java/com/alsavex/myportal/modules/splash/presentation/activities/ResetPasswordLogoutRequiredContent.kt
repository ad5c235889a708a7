/*
 * Composable content that shows the activity's reset-password logout-required alert, passing the
 * state's updated context plus accept and reject callbacks bound to the view model.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import androidx.compose.runtime.Composable

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel

internal class ResetPasswordLogoutRequiredContent(
    val state: SplashViewModel.State,
    val viewModel: SplashViewModel,
    val activity: SplashActivity,
) {

    @Composable
    operator fun invoke() {
        // The cast throws ClassCastException unless state is LogoutRequiredToContinue, so only
        // build this for that state.
        activity.ResetPasswordLogoutRequiredAlert(
            context = (state as SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue).updatedContext,
            accepted = ResetPasswordLogoutRequiredAccepted(viewModel = viewModel),
            rejected = ResetPasswordLogoutRequiredRejected(viewModel = viewModel),
        )
    }
}
