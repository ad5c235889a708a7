package com.welriria.packages.search.presentation.composable

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel

// Reads the search state, derives the selected catalog type and lays out
// the themed search content.
@Composable
internal fun QuickSearchScreenContent(
    composableResources: PackagesComposableResources,
    viewModel: QuickSearchViewModel,
    packagesConfigurations: PackagesConfigurations,
    catalogConfigurations: CatalogConfigurations,
    userCatalog: UserCatalog,
    navigator: PackagesNavigator,
    scrollState: ScrollState = rememberScrollState()
) {

    // Nothing is drawn until the state LiveData has emitted; a null value returns early and the
    // screen stays empty.
    val state = viewModel.state.observeAsState().value ?: return

    // Loading and SearchError keep showing the catalog type of the previous search, so the theme
    // and background do not jump while a new search runs or after it fails.
    val catalogType = when (state) {
        QuickSearchViewModel.State.InitialLoading,
        is QuickSearchViewModel.State.Error -> null
        is QuickSearchViewModel.State.Loading -> state.previousSearchValues.catalogType
        is QuickSearchViewModel.State.Success -> state.searchValues.catalogType
        is QuickSearchViewModel.State.SearchError -> state.previousSearchValues.catalogType
    }
    // catalogType is null for InitialLoading and Error, so toThemeColors must accept null.
    val themeColors = catalogType.toThemeColors()

    BentoTheme(colors = themeColors) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (catalogType != null) {
                // With no catalog type there is no background layer; a change of type fades the
                // old background into the new one over 1000 ms.
                Crossfade(
                    targetState = catalogType,
                    modifier = Modifier.matchParentSize(),
                    animationSpec = tween(durationMillis = 1000),
                    label = ""
                ) { targetCatalogType ->
                    QuickSearchCrossfadeContent(
                        composableResources = composableResources,
                        catalogType = targetCatalogType
                    )
                }
            }

            // zIndex(1F) keeps the content above the crossfading background that shares this Box.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(1F)
            ) {
                // The content gets the same catalogType, null included, so it has to handle the
                // states without a catalog.
                ScreenContent(
                    viewModel = viewModel,
                    packagesConfigurations = packagesConfigurations,
                    catalogConfigurations = catalogConfigurations,
                    userCatalog = userCatalog,
                    navigator = navigator,
                    catalogType = catalogType,
                    scrollState = scrollState
                )
            }
        }
    }


}
