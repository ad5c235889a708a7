/*
 * Wraps a SplashViewModel as a no-arg callback; each invocation forwards to its
 * forceLogoutLoginAgainRequiredContinue method, nothing else.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel

internal class ForceLogoutLoginAgainRequiredContinue(
    val viewModel: SplashViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.forceLogoutLoginAgainRequiredContinue()
    }
}
