package com.alsavex.myportal.modules.login.presentation.activities

/**
 * Called when the email input changes: forwards the value, clears the email error
 * and re-validates the inputs to enable or disable the login button.
 */
internal class InputsContainerEmailChange(
    private val emailChange: (String) -> Unit,
    private val emailErrorChange: (Boolean) -> Unit,
    private val enableLoginButtonChange: (Boolean) -> Unit,
    private val activity: LoginActivity,
    private val password: String
) : (String) -> Unit {
    /**
     * The email error is cleared on every keystroke, even when the new value is still invalid.
     */
    override fun invoke(email: String) {
        emailChange(email)
        emailErrorChange(false)
        // Validation pairs the new email with the password captured at construction, so that
        // password may be stale.
        enableLoginButtonChange(activity.areInputsValid(email, password))
    }
}
