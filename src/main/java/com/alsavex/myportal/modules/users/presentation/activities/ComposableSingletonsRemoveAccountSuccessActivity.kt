/*
 * Holds one reusable composable that shows a navigation bar titled with the account-removal
 * confirmation text.
 */
package com.alsavex.myportal.modules.users.presentation.activities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoNavigationBar

/**
 * Exposed as a bare static field, with no getter.
 */
@JvmField
internal val lambda1: @Composable () -> Unit = {
    BtoNavigationBar(
        title = stringResource(R.string.users_user_account_remove_account_confirmation_title)
    )
}
