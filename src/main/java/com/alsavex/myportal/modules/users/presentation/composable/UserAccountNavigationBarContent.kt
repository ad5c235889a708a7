/*
 * Builds the user account screen's top bar as a composable lambda that shows BtoNavigationBar with
 * a localized title and the supplied back-click handler.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoNavigationBar

/**
 * This function is not composable itself, so stringResource resolves the title only when the
 * returned lambda runs inside composition.
 */
private fun UserAccountNavigationBarContent(
    onNavigationBackClick: () -> Unit
): @Composable () -> Unit = {
    BtoNavigationBar(
        backIconOnClick = onNavigationBackClick,
        title = stringResource(id = R.string.users_user_account_title)
    )
}
