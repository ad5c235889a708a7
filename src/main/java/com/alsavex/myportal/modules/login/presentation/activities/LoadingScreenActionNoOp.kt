package com.alsavex.myportal.modules.login.presentation.activities

/**
 * Singleton no-argument callback that does nothing when invoked and holds no state.
 */
private object LoadingScreenActionNoOp : Function0<Unit> {
    override fun invoke() {}
}
