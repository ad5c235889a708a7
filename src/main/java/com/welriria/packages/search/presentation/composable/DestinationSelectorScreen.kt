/*
 * Renders a destination picker that reads its state from the view model's LiveData and shows a
 * loading, error or success view. In the success view, a search text held in remembered state
 * filters destinations by caption, ignoring case and after removeDiacritics, and the same text is
 * highlighted in each row's title. One LazyListState is shared by the search box and the list, so
 * a divider under the search box fades in once the list scrolls. Tapping a row first logs an
 * analytics select-content action, then calls the caller's callback.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.welriria.bento.components.BtoEditText
import com.welriria.bento.components.BtoListItem
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.TrailingIconType
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.extensions.removeDiacritics
import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.presentation.viewmodels.SearchDestinationSelectorViewModel
import com.welriria.packages.search.presentation.viewmodels.SearchDestinationSelectorViewModel.DestinationUi

@Composable
internal fun SearchDestinationSelectorScreen(
    viewModel: SearchDestinationSelectorViewModel,
    onAllDestinationsSelected: () -> Unit,
    onDestinationSelected: (destination: SearchFilterOption) -> Unit,
    onNavigationBackClick: (() -> Unit)? = null,
) {
    // SideEffect runs after every successful recomposition of this composable, so the
    // screen-visited event is sent on each recomposition, not only once per visit.
    SideEffect {
        SundioAnalytics.trackScreenVisited("DestinationSelector")
    }
    // The background is applied before the scaffold padding, so it fills the whole content area
    // while the children are inset below the top bar.
    Scaffold(
        topBar = {
            BtoNavigationBar(
                title = stringResource(R.string.packages_destination_selector_title),
                backIconOnClick = onNavigationBackClick,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BentoTheme.materialColor.screenBackground)
                    .padding(paddingValues),
            ) {
                ScreenContent(
                    model = viewModel,
                    onAllDestinationsSelected = onAllDestinationsSelected,
                    onDestinationSelected = onDestinationSelected,
                )
            }
        },
    )
}

@Composable
private fun ScreenContent(
    model: SearchDestinationSelectorViewModel,
    onAllDestinationsSelected: () -> Unit,
    onDestinationSelected: (destination: SearchFilterOption) -> Unit,
) {
    // With no initial value, observeAsState yields null until the LiveData first emits.
    val state: SearchDestinationSelectorViewModel.State? by model.state.observeAsState()

    // Before the first emission nothing is drawn; the early return leaves the column empty instead
    // of showing a loader.
    val currentState = state ?: return
    when (currentState) {
        SearchDestinationSelectorViewModel.State.Loading -> LoadingScreen()
        is SearchDestinationSelectorViewModel.State.Error -> ErrorScreen(
            throwable = currentState.error,
            onReloadClick = { model.reload() },
        )
        is SearchDestinationSelectorViewModel.State.Success -> Success(
            publicationCode = currentState.publicationCode,
            catalogType = currentState.catalogType,
            destinations = currentState.destinations,
            onAllDestinationsSelected = onAllDestinationsSelected,
            onDestinationSelected = onDestinationSelected,
        )
    }
}

@Composable
private fun Success(
    publicationCode: String,
    catalogType: CatalogType,
    destinations: List<DestinationUi>,
    onAllDestinationsSelected: () -> Unit,
    onDestinationSelected: (destination: SearchFilterOption) -> Unit,
) {
    // The list state is created here so that SearchBox and DestinationList see the same scroll
    // position; SearchBox only reads it, to decide on the divider.
    val listState = rememberLazyListState()
    // The search text is kept with remember, not rememberSaveable, so it lasts across
    // recompositions but is lost when the composition is recreated.
    val (searchText, setSearchText) = remember { mutableStateOf("") }
    Column(
        modifier = Modifier,
    ) {
        SearchBox(
            listState = listState,
            searchText = searchText,
            onSearchTextChanged = setSearchText,
        )
        DestinationList(
            listState = listState,
            publicationCode = publicationCode,
            catalogType = catalogType,
            destinations = destinations,
            searchText = searchText,
            onAllDestinationsSelected = onAllDestinationsSelected,
            onDestinationSelected = onDestinationSelected,
        )
    }
}

@Composable
private fun SearchBox(
    listState: LazyListState,
    searchText: String,
    onSearchTextChanged: (text: String) -> Unit,
) {
    // The divider is shown once the list is scrolled away from its top
    val dividerVisible by remember {
        // derivedStateOf makes readers recompose only when the boolean changes, not on every
        // scrolled pixel. For example, index 0 with offset 0 gives false, and index 0 with offset
        // 12 gives true.
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    BtoEditText(
        value = searchText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = BentoTheme.foundationSpacing.s),
        placeholder = stringResource(R.string.packages_destination_selector_search_placeholder),
        onValueChange = onSearchTextChanged,
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
            )
        },
        trailingIconType = TrailingIconType.CLEAR_TEXT,
    )
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    // The divider fades in and out rather than popping, as the list moves between its top and a
    // scrolled position.
    AnimatedVisibility(
        visible = dividerVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        HorizontalDivider()
    }
}

@Composable
private fun DestinationList(
    listState: LazyListState,
    publicationCode: String,
    catalogType: CatalogType,
    destinations: List<DestinationUi>,
    searchText: String,
    onAllDestinationsSelected: () -> Unit,
    onDestinationSelected: (destination: SearchFilterOption) -> Unit,
) {
    LazyColumn(
        state = listState,
    ) {
        // The all-destinations row appears only while the search text is blank, and text made only
        // of whitespace counts as blank. Once the user types, that row leaves the list and item
        // positions shift by one.
        if (searchText.isBlank()) {
            item {
                DestinationItem(
                    icon = BentoTheme.materialIcon.earth,
                    title = stringResource(R.string.packages_destination_selector_all_destination_filter_title),
                    highlightedText = "",
                    onClick = {
                        trackOnAllDestinationsSelected(publicationCode)
                        onAllDestinationsSelected()
                    },
                )
            }
        }
        // The full list is used for blank text; otherwise rows are filtered on the option's
        // caption, not on the displayed title.
        val destinationsToDisplay = if (searchText.isBlank()) {
            destinations
        } else {
            // Diacritics are removed from both the query and the caption, and case is ignored,
            // before comparing. A destination with a null caption never matches a non-blank
            // search.
            val cleanedSearchText = searchText.removeDiacritics()
            destinations.filter { destination ->
                destination.filterOption.caption?.removeDiacritics()
                    ?.contains(cleanedSearchText, ignoreCase = true) ?: false
            }
        }
        // Each row gets its icon from the option's metadata and the catalog type, and gets the raw
        // search text to highlight.
        items(
            items = destinationsToDisplay,
        ) { destination: DestinationUi ->
            DestinationItem(
                icon = DestinationImageVector(destination.filterOption, catalogType),
                title = destination.title,
                subtitle = destination.subtitle,
                highlightedText = searchText,
                onClick = {
                    trackOnDestinationSelected(publicationCode, destination.filterOption)
                    onDestinationSelected(destination.filterOption)
                },
            )
        }
    }
}

@Composable
private fun DestinationItem(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    highlightedText: String,
    onClick: () -> Unit,
) {
    // The match is located in the title after removeDiacritics, comparing against the highlight
    // text as given, and the resulting range is then styled on the unmodified title. For example,
    // title "Mariana" with "Mari" gives start 0 and end 4, so the first four characters use the
    // link colour.
    val highlightSpanStyle = SpanStyle(color = BentoTheme.materialColor.textLink)
    val highlightedStartIndex =
        title.removeDiacritics().indexOf(highlightedText, ignoreCase = true)
    // For an empty highlight, indexOf returns 0 and the end is also 0, so the style covers an
    // empty range and nothing looks highlighted.
    val highlightedEndIndex = highlightedStartIndex + highlightedText.length
    BtoListItem(
        title = buildAnnotatedString {
            append(title)
            // indexOf returns -1 when there is no match, and in that case the title is left
            // unstyled.
            if (highlightedStartIndex >= 0) {
                addStyle(highlightSpanStyle, highlightedStartIndex, highlightedEndIndex)
            }
        },
        subtitle = subtitle?.let { buildAnnotatedString { append(subtitle) } },
        trailingIcon = {
            Image(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
                colorFilter = ColorFilter.tint(
                    color = BentoTheme.materialColor.iconPrimary,
                ),
            )
        },
        onClick = onClick,
    )
}

/**
 * Checks run in order and the first one that matches wins, so a country-type option gets the earth
 * icon even if it also has region or city flags. Region and sub-region options depend on the
 * catalog: summer shows a beach, while winter and cars show a snowflake. City options show a pin,
 * and anything else falls back to earth.
 */
@Composable
private fun DestinationImageVector(
    filterOption: SearchFilterOption,
    catalogType: CatalogType,
): ImageVector {
    return when {
        filterOption.metadata.hasCountryType() ->
            BentoTheme.materialIcon.earth
        filterOption.metadata.hasRegionType() ||
                filterOption.metadata.hasSubRegionType() ->
            when (catalogType) {
                CatalogType.SUMMER ->
                    BentoTheme.materialIcon.beach
                CatalogType.WINTER,
                CatalogType.CARS,
                    -> BentoTheme.materialIcon.snowflake
            }
        filterOption.metadata.hasCityType() -> BentoTheme.materialIcon.pin
        else -> BentoTheme.materialIcon.earth
    }
}

/**
 * Logs the chosen option under the shared identifier, with its caption as the label and its value
 * as the value.
 */
private fun trackOnDestinationSelected(
    publicationCode: String,
    selectedDestination: SearchFilterOption,
) {
    SundioAnalytics.trackSelectContentAction(
        identifier = "SearchDestinationFilter",
        label = selectedDestination.caption,
        value = selectedDestination.value,
        publicationCode = publicationCode,
    )
}

/**
 * Uses the same identifier as single-destination selections, with the fixed value "All" and no
 * label, so both kinds of choice can be told apart in one event stream.
 */
private fun trackOnAllDestinationsSelected(publicationCode: String) {
    SundioAnalytics.trackSelectContentAction(
        identifier = "SearchDestinationFilter",
        value = "All",
        publicationCode = publicationCode,
    )
}

/**
 * Shows the search box with empty text at the list top, so no divider is shown.
 */
@Preview
@Composable
fun SearchBoxEmptyPreview() {
    BentoTheme {
        Column {
            SearchBox(
                listState = rememberLazyListState(),
                searchText = "",
                onSearchTextChanged = {
                },
            )
        }
    }
}

/**
 * Shows the search box filled with "Mari" and the list at its top, with no divider.
 */
@Preview
@Composable
fun SearchBoxWithTextPreview() {
    BentoTheme {
        Column {
            SearchBox(
                listState = rememberLazyListState(),
                searchText = "Mari",
                onSearchTextChanged = {
                },
            )
        }
    }
}

/**
 * Starting the list state at index 1 makes the derived flag true from the start, so this preview
 * includes the divider.
 */
@Preview
@Composable
fun SearchBoxAfterScroll() {
    BentoTheme {
        Column {
            SearchBox(
                listState = rememberLazyListState(1),
                searchText = "Mari",
                onSearchTextChanged = {
                },
            )
        }
    }
}

/**
 * Shows a city-style row whose title "Mariana" has "Mari" highlighted, together with a subtitle.
 */
@Preview
@Composable
fun DestinationItemPreview() {
    BentoTheme {
        Column {
            DestinationItem(
                icon = BentoTheme.materialIcon.pin,
                title = "Mariana",
                subtitle = "Marina",
                highlightedText = "Mari",
                onClick = {
                },
            )
        }
    }
}
