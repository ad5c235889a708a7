package com.alsavex.myportal.modules.login.presentation.activities

/**
 * Singleton no-argument callback whose invoke has an empty body and no state.
 */
private object LoadingScreenCancelNoOp : Function0<Unit> {
    override fun invoke() {}
}
