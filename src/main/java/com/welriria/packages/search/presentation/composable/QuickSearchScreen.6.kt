package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoEditTextButton
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessage
import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.presentation.configurations.QuickSearchConfig
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import java.util.Locale

// Shows the previous search results (non-interactive) behind an error alert offering retry or cancel.
@Composable
private fun SuccessWithRetryDialog(
    viewModel: QuickSearchViewModel,
    state: QuickSearchViewModel.State.SearchError,
    locale: Locale,
    scrollState: ScrollState,
) {
    val searchRequest = state.searchRequest
    // All callbacks are no-ops and interaction is disabled, so the results behind the alert cannot
    // be changed while it is open.
    SuccessScreen(
        state.previousSearchValues.catalogType,
        state.previousSearchValues.search,
        if (state.publicationCodeChanged()) null else searchRequest,
        state.searchRequest,
        state.allConfigs,
        state,
        false,
        locale = locale,
        onClickDuration = {},
        onClickDeparture = {},
        onClickDestination = {},
        onClickPublicationCode = {},
        onClickDeparturesConfig = {},
        onClickSearch = {},
        onClearDepartures = {},
        disableDateSelectorKey = null,
        scrollState = scrollState,
    )
    val context = LocalContext.current
    // The error title and message are derived from the exception of the failed search.
    val errorMessage: ErrorMessage = DefaultErrorMessageFactory().create(context, state.exception)
    // Dismissal outside the buttons is ignored; the user must either restore the previous search
    // or retry.
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(
            BtoAlertButton.Cancel(R.string.generic_cancel, onClick = { viewModel.restoreSearch() }),
            BtoAlertButton.Proceed(R.string.generic_retry, onClick = { viewModel.reload() }),
        ),
        title = errorMessage.title,
        message = errorMessage.message,
    )
}

@Composable
private fun SeasonSelector(
    catalogType: CatalogConfigurationsAdapter.CatalogType,
    configs: List<QuickSearchConfig>,
    enabled: Boolean,
    onClickPublicationCode: (CatalogConfigurationsAdapter.CatalogType, String) -> Unit,
) {
    // Only SUMMER and WINTER configs produce options; any other catalog type is dropped, so
    // duplicates of one season would yield duplicate options.
    val options = configs.mapNotNull { config ->
        when (config.catalogType) {
            CatalogConfigurationsAdapter.CatalogType.SUMMER -> PublicationCodeSelectorItem(
                CatalogConfigurationsAdapter.CatalogType.SUMMER,
                config.defaultSearchRequest.publicationCode,
                stringResource(R.string.packages_quick_search_selector_summer),
                BentoTheme.materialIcon.sun,
            )
            CatalogConfigurationsAdapter.CatalogType.WINTER -> PublicationCodeSelectorItem(
                CatalogConfigurationsAdapter.CatalogType.WINTER,
                config.defaultSearchRequest.publicationCode,
                stringResource(R.string.packages_quick_search_selector_winter),
                BentoTheme.materialIcon.snowflake,
            )
            else -> null
        }
    }.sortedBy { it.catalogType }

    // Initial selection is the option matching the incoming catalogType; if none matches it stays
    // null and the selector is hidden. Keyed on nothing, so a later change of catalogType does not
    // reset it.
    var selectedOption by remember { mutableStateOf(options.firstOrNull { it.catalogType == catalogType }) }

    // The selector is only shown when there is more than one season to choose from.
    if (options.size > 1 && selectedOption != null) {
        PublicationCodeSelector(
            options,
            selectedOption!!,
            remember(onClickPublicationCode) {
                { it: PublicationCodeSelectorItem ->
                    selectedOption = it
                    // Local selection is updated before notifying, so the selector reflects the
                    // choice immediately even if the caller does not recompose with a new
                    // catalogType.
                    onClickPublicationCode(it.catalogType, it.publicationCode)
                }
            },
            enabled,
        )
        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
    }
}

@Composable
private fun DestinationSelector(
    search: Search,
    enabled: Boolean = true,
    searchRequest: SearchRequest? = null,
    onTextCleared: () -> Unit,
    onClick: () -> Unit,
) {
    // With an explicit request, the destination is looked up by its value among all options;
    // without one, the first option already marked selected in the search is used.
    val selectedOption: SearchFilterOption? = if (searchRequest != null) {
        search.getFilterOptions(SearchFilter.Type.DESTINATION)
            .firstOrNull { it.value == searchRequest.destination }
    } else {
        search.getSelectedFilterOptions(SearchFilter.Type.DESTINATION).firstOrNull()
    }
    // No matching option shows an empty text, so the placeholder appears.
    val text = if (selectedOption == null) "" else selectedOption.caption
    val placeholder = stringResource(R.string.packages_quick_search_destinations_placeholder)
    BtoEditTextButton(
        onClick,
        Modifier
            .padding(top = BentoTheme.foundationSpacing.l)
            .height(BentoTheme.foundationSpacing.xxxxl),
        onTextCleared,
        text,
        placeholder,
        leadingIcon = {
            Icon(imageVector = BentoTheme.materialIcon.search, contentDescription = null)
        },
        isClearable = true,
        enabled = enabled,
    )
}
