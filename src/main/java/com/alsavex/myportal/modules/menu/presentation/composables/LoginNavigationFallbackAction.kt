/*
 * Uses the params' navigator and the held Context to reach the login screen, then asks the caller
 * to change the expanded state.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import android.content.Context

class LoginNavigationFallbackAction(
    private val contentParams: MenuDashboardScreenParams,
    private val context: Context,
    private val onExpandedChangeRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contentParams.navigator.navigateToLogin(context)
        onExpandedChangeRequest()
    }
}
