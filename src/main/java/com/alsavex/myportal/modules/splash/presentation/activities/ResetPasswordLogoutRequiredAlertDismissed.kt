/*
 * Stateless singleton callback whose invoke does nothing, leaving view model state untouched.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

internal object ResetPasswordLogoutRequiredAlertDismissed : () -> Unit {
    override fun invoke() {}
}
