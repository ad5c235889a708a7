/*
 * Wraps the quick search view model as a no-argument callback. Every invocation simply calls its
 * reload method.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel

private class ReloadViewModelAction(
    private val viewModel: QuickSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
