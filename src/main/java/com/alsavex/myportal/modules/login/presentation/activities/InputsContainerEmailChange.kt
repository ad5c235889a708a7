/*
 * String callback that sends one email edit to three callbacks in order: store the text, clear the
 * error flag, and set the enable flag.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import kotlin.Unit

private class InputsContainerEmailChange(
    private val emailChange: Function1<String, Unit>,
    private val emailErrorChange: Function1<Boolean, Unit>,
    private val enableForgotPasswordChange: Function1<Boolean, Unit>
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        emailChange.invoke(email)
        emailErrorChange.invoke(false)
        // Only an empty string disables; for example "a" gives true, "" gives false, and " "
        // counts as content.
        enableForgotPasswordChange.invoke(email.length > 0)
    }
}
