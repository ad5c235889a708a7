/*
 * Holds a view model so a plain () -> Unit can trigger cancelRemoveUserAccount on it at every
 * invocation.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel

private class CancelRemoveUserAccountAction(
    private val model: UserAccountViewModel
) : () -> Unit by ({ cancelRemoveUserAccount(model) })
