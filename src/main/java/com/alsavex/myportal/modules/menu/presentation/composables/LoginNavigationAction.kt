/*
 * Navigates to the login screen through the params' navigator with the held Context, then asks the
 * caller to change the expanded state.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import android.content.Context

class LoginNavigationAction(
    private val contentParams: MenuDashboardScreenParams,
    private val context: Context,
    private val onExpandedChangeRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contentParams.navigator.navigateToLogin(context)
        onExpandedChangeRequest()
    }
}
