/*
 * Wraps the view model as a () -> Unit that calls retryRemoveUserAccount with it on every
 * invocation.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel

private class RetryRemoveUserAccountAction(
    private val model: UserAccountViewModel
) : () -> Unit by ({ retryRemoveUserAccount(model) })
