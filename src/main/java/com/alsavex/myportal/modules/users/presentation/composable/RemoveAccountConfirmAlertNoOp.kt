/*
 * Singleton callback that does nothing when invoked and returns Unit.
 */
package com.alsavex.myportal.modules.users.presentation.composable

private object RemoveAccountConfirmAlertNoOp : () -> Unit by ({})
