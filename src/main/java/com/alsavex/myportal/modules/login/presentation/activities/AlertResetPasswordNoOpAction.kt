/*
 * A stateless no-argument function object whose invocation does nothing at all.
 */
package com.alsavex.myportal.modules.login.presentation.activities

private data object AlertResetPasswordNoOpAction : () -> Unit {

    override fun invoke() {}
}
