/*
 * Singleton () -> Unit whose invocation has no effect and simply returns Unit.
 */
package com.alsavex.myportal.modules.users.presentation.composable

private object LogoutErrorAlertNoOp : () -> Unit by ({})
