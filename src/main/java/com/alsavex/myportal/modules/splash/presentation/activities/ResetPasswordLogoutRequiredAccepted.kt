/*
 * Wraps a SplashViewModel as a no-arg callback; each invocation forwards to its
 * resetPasswordLogoutRequiredToContinueAccepted method, nothing else.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel

internal class ResetPasswordLogoutRequiredAccepted(
    val viewModel: SplashViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetPasswordLogoutRequiredToContinueAccepted()
    }
}
