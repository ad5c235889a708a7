/*
 * Singleton Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.alsavex.myportal.modules.login.presentation.activities

private object SuccessScreenFlagNoOp : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
