package com.alsavex.myportal.modules.login.presentation.activities

/**
 * Singleton String callback that ignores its argument and does nothing when invoked.
 */
private object LoadingScreenStringNoOp : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
