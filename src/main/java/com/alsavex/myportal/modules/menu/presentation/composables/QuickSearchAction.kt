/*
 * Opens quick search through the screen params with null as its argument, then asks the caller to
 * change the expanded state.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

class QuickSearchAction(
    private val contentParams: MenuDashboardScreenParams,
    private val onExpandedChangeRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contentParams.openQuickSearch.invoke(null)
        onExpandedChangeRequest()
    }
}
