/*
 * Adapts the quick search view model's reload into a no-argument callback. Each call reloads once
 * and does nothing else.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel

private class QuickSearchReloadAction(
    private val viewModel: QuickSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
