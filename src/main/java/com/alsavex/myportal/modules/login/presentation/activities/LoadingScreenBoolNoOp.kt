package com.alsavex.myportal.modules.login.presentation.activities

/**
 * Singleton Boolean callback that ignores its argument and does nothing when invoked.
 */
private object LoadingScreenBoolNoOp : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
