package com.alsavex.myportal.modules.login.presentation.activities

/**
 * Called when the password input changes: forwards the value and re-validates the
 * inputs to enable or disable the login button.
 */
internal class InputsContainerPasswordChange(
    private val passwordChange: (String) -> Unit,
    private val enableLoginButtonChange: (Boolean) -> Unit,
    private val activity: LoginActivity,
    private val email: String
) : (String) -> Unit {
    /**
     * Validation uses the email captured at construction, not the current email state, so it may
     * be stale.
     */
    override fun invoke(password: String) {
        passwordChange(password)
        enableLoginButtonChange(activity.areInputsValid(email, password))
    }
}
