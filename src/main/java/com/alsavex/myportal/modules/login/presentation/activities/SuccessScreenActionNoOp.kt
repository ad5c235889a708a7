/*
 * Singleton no-argument callback that does nothing when invoked and holds no state.
 */
package com.alsavex.myportal.modules.login.presentation.activities

private object SuccessScreenActionNoOp : Function0<Unit> {
    override fun invoke() {}
}
