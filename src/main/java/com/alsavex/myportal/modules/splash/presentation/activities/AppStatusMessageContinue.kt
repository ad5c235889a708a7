/*
 * Wraps a SplashViewModel as a no-arg callback; each invocation forwards to its
 * appStatusMessageContinue method.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel

internal class AppStatusMessageContinue(
    val viewModel: SplashViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.appStatusMessageContinue()
    }
}
