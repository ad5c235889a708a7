/*
 * Uses the params' navigator and the held Context to open the articles screen, then asks the
 * caller to change the expanded state.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import android.content.Context

class ArticlesNavigationAlternateAction(
    private val contentParams: MenuDashboardScreenParams,
    private val context: Context,
    private val onExpandedChangeRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contentParams.navigator.navigateToArticles(context)
        onExpandedChangeRequest()
    }
}
