/*
 * Wraps the view model as a no-argument callback that calls logoutErrorDismissed with it on each
 * invocation.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel

private class LogoutErrorDismissedAction(
    private val model: UserAccountViewModel
) : () -> Unit by ({ logoutErrorDismissed(model) })
