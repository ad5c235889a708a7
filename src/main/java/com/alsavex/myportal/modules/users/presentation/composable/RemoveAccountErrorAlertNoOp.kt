/*
 * Shared no-op callback: invoking it runs nothing and returns Unit.
 */
package com.alsavex.myportal.modules.users.presentation.composable

private object RemoveAccountErrorAlertNoOp : () -> Unit by ({})
