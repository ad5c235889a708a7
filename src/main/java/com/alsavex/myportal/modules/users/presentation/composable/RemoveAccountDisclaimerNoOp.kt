/*
 * Singleton () -> Unit with an empty body; calling it changes no state.
 */
package com.alsavex.myportal.modules.users.presentation.composable

private object RemoveAccountDisclaimerNoOp : () -> Unit by ({})
