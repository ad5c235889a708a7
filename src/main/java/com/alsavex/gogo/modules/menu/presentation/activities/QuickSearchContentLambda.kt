package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.welriria.packages.search.presentation.composable.QuickSearchScreenContent

/**
 * A specific lambda function for running the Quick Search screen as part of the menu.  It
 * recontextualises the screen into the new menu context as well as refers to any ViewModels.
 */
internal class QuickSearchContentLambda(private val activity: GogoMenuActivity) : @Composable (ScrollState) -> Unit {

    @Composable
    override operator fun invoke(scrollState: ScrollState) {
        // These values are read from the activity on every recomposition and are not cached here.
        // A screen that has recomposed therefore sees any property the activity has replaced
        // since.
        val viewModel = activity.quickSearchViewModel
        val packagesConfigurations = activity.packagesConfigurations
        val catalogConfigurations = activity.catalogConfigurations
        val userCatalog = activity.userCatalog
        val packagesNavigator = activity.packagesNavigator

        // The caller's scroll state is passed in as external, so the menu and the screen share one
        // scroll position.
        QuickSearchScreenContent(
            composableResources = activity.packagesComposableResources,
            viewModel = viewModel,
            packagesConfigurations = packagesConfigurations,
            catalogConfigurations = catalogConfigurations,
            userCatalog = userCatalog,
            navigator = packagesNavigator,
            scrollState = scrollState
        )
    }
}
