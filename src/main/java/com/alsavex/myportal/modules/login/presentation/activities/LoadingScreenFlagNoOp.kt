package com.alsavex.myportal.modules.login.presentation.activities

/**
 * Singleton Boolean callback that discards the value passed in and has no effect.
 */
private object LoadingScreenFlagNoOp : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
