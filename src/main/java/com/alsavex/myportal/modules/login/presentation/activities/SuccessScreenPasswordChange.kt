/*
 * Forwards each new password to the caller, then enables resetting only when that password is
 * non-empty.
 */
package com.alsavex.myportal.modules.login.presentation.activities

internal class SuccessScreenPasswordChange(
    private val passwordChange: (String) -> Unit,
    private val enableResetPasswordChange: (Boolean) -> Unit
) : (String) -> Unit {

    override fun invoke(newPassword: String) {
        passwordChange(newPassword)
        enableResetPasswordChange(newPassword.isNotEmpty())
    }

}
