package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.welriria.bento.components.BtoFloatingLoader
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import java.util.Locale

@Composable
private fun SuccessWithFloatingLoader(
    state: QuickSearchViewModel.State.Loading,
    locale: Locale,
    scrollState: ScrollState
) {
    // Renders the last successful results from the loading state so the user keeps seeing them
    // while the floating loader sits above; all callbacks are no-ops, so the screen is not
    // interactive here.
    SuccessScreen(
        catalogType = state.previousSearchValues.catalogType,
        search = state.previousSearchValues.search,
        previousSearchRequest = state.previousSearchValues.searchRequest,
        searchRequest = state.previousSearchValues.searchRequest,
        allConfigs = state.allConfigs,
        state = state,
        isLoading = false,
        locale = locale,
        onSearch = {},
        onSearchRequest = {},
        onClear = {},
        onFilter = {},
        onBack = {},
        onClose = {},
        onRetry = {},
        modifier = null,
        scrollState = scrollState
    )
    // Drawn after the success screen so it appears on top of it.
    BtoFloatingLoader(
        onDismissRequest = {}
    )
}

@Composable
private fun SuccessWithButtonLoadingEnabled(
    state: QuickSearchViewModel.State.Loading,
    locale: Locale,
    scrollState: ScrollState
) {
    // Unlike the floating-loader variant, this takes catalog type and request from the current
    // loading state, and signals loading through the button instead of an overlay.
    SuccessScreen(
        catalogType = state.catalogType,
        search = state.previousSearchValues.search,
        previousSearchRequest = state.searchRequest,
        searchRequest = state.searchRequest,
        allConfigs = state.allConfigs,
        state = state,
        isLoading = false,
        isButtonLoadingEnabled = true,
        locale = locale,
        onSearch = {},
        onSearchRequest = {},
        onClear = {},
        onFilter = {},
        onBack = {},
        onClose = {},
        onRetry = {},
        modifier = null,
        scrollState = scrollState
    )
}

// An invisible success screen sizes the box; the actual content is drawn on top of it.
@Composable
private fun ContentWrapper(
    state: QuickSearchViewModel.State?,
    locale: Locale,
    scrollState: ScrollState,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit
) {
    // The outer box takes the size of the invisible success screen, so the loader or other content
    // is placed relative to a full-size screen rather than collapsing to its own size.
    Box(
        modifier = Modifier,
        contentAlignment = contentAlignment
    ) {
        // Alpha zero hides the preview without removing it from layout; dropping the modifier
        // would show the placeholder screen under the content.
        Box(
            modifier = Modifier.alpha(0F),
            contentAlignment = Alignment.TopStart
        ) {
            PreviewSuccessScreen(state, locale, scrollState)
        }
        content()
    }
}

@Composable
private fun PreviewSuccessScreen(
    state: QuickSearchViewModel.State?,
    locale: Locale,
    scrollState: ScrollState
) {
    // An empty search with no journeys is enough to give the hidden sizing screen its layout.
    val search = Search(
        carrierId = 0,
        journeys = listOf()
    )
    val searchRequest = search.extractSearchRequest("")
    SuccessScreen(
        catalogType = CatalogConfigurationsAdapter.CatalogType.SUMMER,
        search = search,
        previousSearchRequest = null,
        searchRequest = searchRequest,
        allConfigs = listOf(),
        state = state,
        isLoading = false,
        locale = locale,
        onSearch = {},
        onSearchRequest = {},
        onClear = {},
        onFilter = {},
        onBack = {},
        onClose = {},
        onRetry = {},
        modifier = null,
        scrollState = scrollState
    )
}
