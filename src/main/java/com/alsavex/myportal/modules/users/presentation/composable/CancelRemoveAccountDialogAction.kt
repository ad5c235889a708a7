/*
 * Binds a view model into a () -> Unit callback whose every call runs cancelRemoveUserAccount on
 * that model.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel

private class CancelRemoveAccountDialogAction(
    private val model: UserAccountViewModel
) : () -> Unit by ({ cancelRemoveUserAccount(model) })
