/*
 * Picks the follow-up action for an exception based on its runtime type.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import android.content.Context

import com.alsavex.myportal.modules.login.data.exception.InvalidTokenException

internal class ErrorScreenInvalidTokenAction(
    val exception: Exception,
    val activity: ResetPasswordActivity,
    val password: String
) : () -> Unit {

    override fun invoke() {
        // An InvalidTokenException opens the forgot-password screen and then finishes this
        // activity; any other exception retries resetPasswordAction with the same password.
        when (exception) {
            is InvalidTokenException -> {
                activity.myPortalNavigator.navigateToForgotPassword(activity as Context)
                activity.finish()
            }

            else -> {
                activity.resetPasswordAction(password)
            }
        }
    }
}
