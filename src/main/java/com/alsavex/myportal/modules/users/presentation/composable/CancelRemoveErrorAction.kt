/*
 * Turns the view model into a no-argument callback that calls cancelRemoveUserAccount with it each
 * time.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel

private class CancelRemoveErrorAction(
    private val model: UserAccountViewModel
) : () -> Unit by ({ cancelRemoveUserAccount(model) })
