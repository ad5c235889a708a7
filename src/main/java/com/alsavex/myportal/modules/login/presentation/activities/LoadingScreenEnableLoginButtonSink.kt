package com.alsavex.myportal.modules.login.presentation.activities

/**
 * No-op boolean callback used by the loading screen.
 */
internal object LoadingScreenEnableLoginButtonSink : (Boolean) -> Unit {
    /**
     * Ignores the value, so the loading screen cannot change this state.
     */
    override fun invoke(value: Boolean) { }
}
