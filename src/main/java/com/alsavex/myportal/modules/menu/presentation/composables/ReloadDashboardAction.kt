/*
 * Asks the dashboard view model to reload on each invocation. This class changes no other state
 * itself.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel

class ReloadDashboardAction(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
