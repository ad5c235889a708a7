/*
 * Stores a view model and a user catalog and exposes them as a () -> Unit that hands both to
 * confirmRemoveUserAccount each time.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel
import com.welriria.core.configurations.domain.usercatalog.UserCatalog

private class ConfirmRemoveUserAccountAction(
    private val model: UserAccountViewModel,
    private val catalog: UserCatalog
) : () -> Unit by ({ confirmRemoveUserAccount(model, catalog) })
