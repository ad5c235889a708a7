package com.alsavex.myportal.modules.login.presentation.activities

/**
 * No-op dismiss action for the error alert.
 */
internal object AlertErrorMessageAction : () -> Unit {
    /**
     * Does nothing, so dismissing the alert leaves all screen state unchanged.
     */
    override fun invoke() { }
}
