package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.conditional
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.presentation.configurations.PartyCompositionConfigurations
import com.welriria.packages.search.presentation.configurations.QuickSearchConfig
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import java.util.Locale

// Lays out the success state: the season selector, the title, the destination, date,
// duration, party and transport selectors, and the button that shows results.
@Composable
private fun SuccessScreen(
    type: CatalogConfigurationsAdapter.CatalogType,
    search: Search,
    request: SearchRequest?,
    datesSearchRequest: SearchRequest,
    allConfigs: List<QuickSearchConfig>,
    state: QuickSearchViewModel.State,
    enableAllFields: Boolean = true,
    loadingButton: Boolean = false,
    locale: Locale,
    onBottomSheetContentClicked: (BottomSheetContent) -> Unit,
    destinationSelectorClicked: (SearchRequest) -> Unit,
    destinationSelectorTextCleared: () -> Unit,
    dateSelectorClicked: (SearchRequest) -> Unit,
    dateSelectorTextCleared: () -> Unit,
    durationSelectorTextCleared: () -> Unit,
    showResultsClicked: () -> Unit,
    onPublicationCodeChanged: ((CatalogConfigurationsAdapter.CatalogType, String) -> Unit)?,
    scrollState: ScrollState?,
) {
    Column(
        modifier = Modifier
            .conditional(scrollState != null) {
                // The non-null assertion holds because conditional only applies this block when
                // scrollState is not null; a null scrollState leaves the column unscrollable, for
                // hosts that scroll it themselves.
                verticalScroll(scrollState!!)
            }
            .padding(
                start = BentoTheme.foundationSpacing.l,
                top = BentoTheme.foundationSpacing.xxxxl,
                end = BentoTheme.foundationSpacing.l,
                bottom = BentoTheme.foundationSpacing.xxl,
            )
            .zIndex(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda renames its parameters to type, shadowing the outer type, and forwards both;
        // with no handler the season change is dropped.
        SeasonSelector(
            type = type,
            allConfigs = allConfigs,
            enabled = enableAllFields,
            onPublicationCodeChanged = { type, publicationCode ->
                onPublicationCodeChanged?.invoke(type, publicationCode)
            }
        )
        BtoText(
            text = stringResource(R.string.packages_quick_search_title),
            textStyle = BentoTheme.materialFontStyle.display,
            contentColor = BentoTheme.foundationColor.grey000,
        )
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DestinationSelector(
                search = search,
                enabled = enableAllFields,
                request = request,
                onDeleteText = {
                    destinationSelectorTextCleared()
                },
                onSearchBarClicked = {
                    if (state is QuickSearchViewModel.State.Success) {
                        // Clicks are ignored outside the Success state, so the selector cannot
                        // open while the state is loading or failed, even if the fields are
                        // enabled.
                        destinationSelectorClicked(state.searchValues.searchRequest)
                    }
                }
            )
            // Dates read datesSearchRequest rather than request, so the shown dates can come from
            // a different request than the other selectors.
            DatesSelector(
                searchRequest = datesSearchRequest,
                locale = locale,
                enabled = enableAllFields,
                onDeleteText = {
                    dateSelectorTextCleared()
                },
                onSearchBarClicked = {
                    if (state is QuickSearchViewModel.State.Success) {
                        // Like the destination selector, this passes the Success state's request,
                        // not datesSearchRequest, to the click handler.
                        dateSelectorClicked(state.searchValues.searchRequest)
                    }
                }
            )
            // Duration options are read from the current search at click time, so they reflect the
            // latest results.
            DurationSelector(
                search = search,
                enabled = enableAllFields,
                request = request,
                onDeleteText = {durationSelectorTextCleared()},
                onSelectorClicked = {
                    onBottomSheetContentClicked(
                        BottomSheetContent.DurationSelector(
                            options = search.getFilterOptions(SearchFilter.Type.DURATION)
                        )
                    )
                }
            )
            Row(
                modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xs),
                horizontalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.xs),
                verticalAlignment = Alignment.Top,
            ) {
                // Both boxes take weight 1f, so the party and transport selectors split the row
                // width equally.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    PartyCompositionSelector(
                        search = search,
                        selectedPartyComposition = request?.participants,
                        enabled = enableAllFields,
                        onSelectorClicked = {
                            val config = allConfigs.firstOrNull { it.defaultSearchRequest.publicationCode == request?.publicationCode }!!
                            val partyCompositionConfigurations: PartyCompositionConfigurations = config.partyCompositionConfigurations
                            if (state is QuickSearchViewModel.State.Success) {
                                // The bottom sheet is built from the Success state's request, not
                                // the request parameter, so the publication code and participants
                                // shown can differ from the ones used above to pick the config.
                                val searchRequest: SearchRequest = state.searchValues.searchRequest
                                onBottomSheetContentClicked(
                                    BottomSheetContent.PartyCompositionSelector(
                                        publicationCode = searchRequest.publicationCode,
                                        partyCompositionConfigurations,
                                        selectedPartyComposition = searchRequest.participants
                                    )
                                )
                            }
                        }
                    )
                }

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    TransportTypeSelector(
                        search = search,
                        selectedTransportTypeText = request?.transportTypes,
                        enabled = enableAllFields,
                        onSelectorClicked = {
                            if (state is QuickSearchViewModel.State.Success) {
                                // The transport type sheet takes its publication code from the
                                // Success state and its options from the current search.
                                onBottomSheetContentClicked(
                                    BottomSheetContent.TransportTypeSelector(
                                        publicationCode = state.searchValues.searchRequest.publicationCode,
                                        options = search.getFilterOptions(SearchFilter.Type.TRANSPORT_TYPE))
                                )
                            }
                        }
                    )
                }
            }
            // search.total is shown as the result count, while loadingButton only changes how the
            // button looks; the click still requires the Success state.
            ButtonShowResults(
                totalSearchResults = search.total,
                enabled = enableAllFields,
                loading = loadingButton,
                locale = locale,
                type = type,
                onClick = {
                    if (state is QuickSearchViewModel.State.Success) {
                        // Takes no arguments, so the handler must read the current request from
                        // its own state.
                        showResultsClicked()
                    }
                }
            )
        }
    }
}
