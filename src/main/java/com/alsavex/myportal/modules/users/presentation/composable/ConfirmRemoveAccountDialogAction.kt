/*
 * Captures a view model and a user catalog so that a callback taking no arguments can call
 * confirmRemoveUserAccount with both, in that order.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.welriria.core.configurations.domain.usercatalog.UserCatalog

private class ConfirmRemoveAccountDialogAction(
    private val model: UserAccountViewModel,
    private val catalog: UserCatalog
) : () -> Unit by ({ confirmRemoveUserAccount(model, catalog) })
