/*
 * Wraps a SplashViewModel as a no-arg callback; each invocation forwards to its
 * verifyAccountAutoLoginErrorContinue method, nothing else.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel

internal class VerifyAccountAutoLoginErrorContinue(
    val viewModel: SplashViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.verifyAccountAutoLoginErrorContinue()
    }
}
