/*
 * A reusable callback that opens the articles screen and then asks the menu to collapse.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import android.content.Context

internal class NavigateToArticlesAndCollapse(
    private val contentParams: MenuDashboardScreenParams,
    private val context: Context,
    private val onExpandedChangeRequest: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        contentParams.navigator.navigateToArticles(context)
        // This runs after the navigation call, so the collapse request never comes before the
        // articles request.
        onExpandedChangeRequest()
    }
}
