/*
 * Wraps a SplashViewModel as a no-arg callback; each invocation forwards to its
 * appConfigurationsErrorContinue method.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel

internal class AppConfigurationsErrorContinue(
    val viewModel: SplashViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.appConfigurationsErrorContinue()
    }
}
