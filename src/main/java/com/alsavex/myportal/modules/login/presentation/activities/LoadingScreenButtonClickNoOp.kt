package com.alsavex.myportal.modules.login.presentation.activities

/**
 * No-op action used by the loading screen.
 */
internal object LoadingScreenButtonClickNoOp : () -> Unit {
    /**
     * Does nothing, so this action has no effect while loading.
     */
    override fun invoke() {
    }
}
