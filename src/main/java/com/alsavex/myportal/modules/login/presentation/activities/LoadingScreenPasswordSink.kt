package com.alsavex.myportal.modules.login.presentation.activities

/**
 * No-op text callback used by the loading screen.
 */
internal object LoadingScreenPasswordSink : (String) -> Unit {
    /**
     * Ignores the text, so input on the loading screen is dropped.
     */
    override fun invoke(it: String) { }
}
