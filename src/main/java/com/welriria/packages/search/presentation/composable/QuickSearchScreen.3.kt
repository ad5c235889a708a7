package com.welriria.packages.search.presentation.composable

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.R
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.domain.mappers.DateFlexibilityToStringDateMapper
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import java.time.LocalDate
import kotlinx.coroutines.launch

// Wires the search state to the result launchers, the zero-results alerts and the bottom sheet.
@Composable
private fun ScreenContent(
    model: QuickSearchViewModel,
    packagesConfig: PackagesConfigurations,
    sharedConfig: CatalogConfigurations,
    userCatalog: UserCatalog,
    packagesNavigator: PackagesNavigator,
    catalogType: CatalogConfigurationsAdapter.CatalogType,
    scrollState: ScrollState
) {
    val context: Context = LocalContext.current

    val openDestinationSelectorResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        when (activityResult.resultCode) {
            // Result code 1 carries a chosen destination, which is applied only when present; code
            // 2 clears it. Any other code, including a cancelled activity, leaves the destination
            // unchanged.
            1 -> {
                val destination =
                    activityResult.data?.extras?.getString("RESULT_DESTINATION_SELECTED")

                if (destination != null) model.destinationChanged(destination)
            }
            2 -> {
                model.destinationChanged(null)
            }
        }
    }

    val openDateSelectorResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == 1) {
            val dateFlexibilityMapper = DateFlexibilityToStringDateMapper()
            // A missing or non-LocalDate extra becomes null. A missing flexibility string is
            // passed to the mapper as an empty string.
            val date =
                activityResult.data?.getSerializableExtra("RESULT_EXTRA_DATE_SELECTED") as? LocalDate?
            val flexibility = activityResult.data?.getStringExtra(
                "RESULT_EXTRA_FLEXIBILITY_SELECTED"
            ) ?: ""
            val flexibilityObj = dateFlexibilityMapper.reverseMap(flexibility)

            model.dateChanged(date, flexibilityObj)
        }
    }

    // Bottom sheet
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable, so an open sheet survives configuration changes. The chosen content below uses
    // plain remember and is null after recreation; that case closes the sheet.
    var isBottomSheetShown by rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The flag is cleared only after the hide animation's coroutine completes, so the sheet stays
    // in composition until it has slid away.
    val hideBottomSheet: () -> Unit = {
        scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
            isBottomSheetShown = false
        }
    }
    // Keyed on the flag, so a new lambda is made each time the flag changes, and
    // onBottomSheetContentSelected, keyed on it, is rebuilt with it.
    val showBottomSheet = remember(isBottomSheetShown) {
        {
            isBottomSheetShown = true
        }
    }
    var bottomSheetContent: BottomSheetContent? by remember { mutableStateOf(null) }
    // The content is set before the sheet is shown, so the sheet never opens onto stale or empty
    // content.
    val onBottomSheetContentSelected = remember(showBottomSheet) {
        { content: BottomSheetContent ->
            bottomSheetContent = content
            showBottomSheet()
        }
    }

    // Nothing is drawn until the state LiveData has emitted a value; before that this composable
    // returns early, so the bottom sheet below is not shown either.
    when (val state = model.state.observeAsState().value ?: return) {
        QuickSearchViewModel.State.InitialLoading -> ContentWrapper(state, userCatalog.currentLocale, scrollState) { initialLoadingContent() }
        is QuickSearchViewModel.State.Error -> ContentWrapper(state, userCatalog.currentLocale, scrollState) {
            ErrorScreen(
                exception = state.exception,
                onRetryClick = { model.onErrorRetry() }
            )
        }
        is QuickSearchViewModel.State.Success -> {
            SuccessScreen(
                catalogType = state.searchValues.catalogType,
                search = state.searchValues.search,
                searchRequest = state.searchValues.searchRequest,
                previousSearchRequest = state.searchValues.searchRequest,
                allConfigs = state.allConfigs,
                state = state,
                isSearching = false,
                isPublicationCodeChanged = false,
                currentLocale = userCatalog.currentLocale,
                onBottomSheetContentSelected = onBottomSheetContentSelected,
                onDestinationSelectorSelected = {
                    packagesNavigator.navigateToSearchDestinationSelectorForResult(
                        activity = context,
                        launcher = openDestinationSelectorResultLauncher,
                        publicationCode = it.publicationCode,
                        catalogType = catalogType
                    )
                },
                onDestinationReset = { model.destinationChanged(null) },
                onDateSelectorSelected = {
                    packagesNavigator.navigateToSearchDateSelectorForResult(
                        activity = context,
                        launcher = openDateSelectorResultLauncher,
                        publicationCode = it.publicationCode,
                        catalogType = catalogType
                    )
                },
                onDateReset = { model.dateChanged(null, null) },
                onDurationReset = { model.durationChanged(null) },
                onShowResults = {
                    trackShowResults(state.searchValues.searchRequest.publicationCode)
                    packagesNavigator.navigateToInAppBrowser(context, state.searchValues.searchWebsiteLink)
                },
                onPublicationCodeChanged = { type, publicationCode ->
                    trackSelectedSeason(type)
                    model.publicationCodeChanged(publicationCode)
                },
                scrollState = scrollState
            )

            // Alert
            var isZeroResultsAlertShown by remember { mutableStateOf(false) }

            // consume() yields a value at most once, so the alert opens once per restored search
            // and is not re-triggered by later recompositions; closing it only flips this local
            // flag.
            state.searchRestored.consume()?.also { isZeroResultsAlertShown = it }
            if (isZeroResultsAlertShown) {
                // The zero-results event is tracked with the previous search's publication code,
                // while the links below use the current one. Tracking runs on every recomposition
                // while the alert is visible, not once per opening.
                val publicationCode = state.previousSearchValues?.searchRequest?.publicationCode
                trackSearchWithZeroResults(publicationCode)

                val searchPublicationCode = state.searchValues.searchRequest.publicationCode
                val quickSearchAlternativeResultLink =
                    packagesConfig.getQuickSearchAlternativeResultLink(searchPublicationCode)
                val siteLink = sharedConfig.getSiteLink(searchPublicationCode)

                // A null or blank alternative link falls back to the generic site link; otherwise
                // the alert offers the configured alternative link.
                if (quickSearchAlternativeResultLink.isNullOrBlank()) {
                    // Alert type A
                    BtoAlert(
                        onDismiss = { },
                        buttons = listOf(
                            BtoAlertButton.Cancel(R.string.generic_cancel) {
                                isZeroResultsAlertShown = false
                            },
                            BtoAlertButton.Proceed(R.string.packages_quick_search_dialog_go_to_website_button) {
                                isZeroResultsAlertShown = false
                                packagesNavigator.navigateToInAppBrowser(context, siteLink)
                            }
                        ),
                        title = stringResource(R.string.packages_quick_search_dialog_go_to_website_dialog_title),
                        message = stringResource(R.string.packages_quick_search_dialog_go_to_website_dialog_message)
                    )
                } else {
                    // Alert type B
                    BtoAlert(
                        onDismiss = { },
                        buttons = listOf(
                            BtoAlertButton.Cancel(R.string.generic_cancel) {
                                isZeroResultsAlertShown = false
                            },
                            BtoAlertButton.Proceed(R.string.packages_quick_search_dialog_alternative_link_button) {
                                isZeroResultsAlertShown = false
                                packagesNavigator.navigateToInAppBrowser(
                                    context,
                                    quickSearchAlternativeResultLink
                                )
                            }
                        ),
                        title = stringResource(R.string.packages_quick_search_dialog_alternative_link_dialog_title),
                        message = stringResource(R.string.packages_quick_search_dialog_alternative_link_dialog_message)
                    )
                }
            }
        }
        is QuickSearchViewModel.State.Loading -> {
            when {
                // A retry after a network search error shows the full-screen loader, because the
                // screen behind it showed an error and has no results to keep. Other loads keep
                // the success layout.
                state.previousState is QuickSearchViewModel.State.SearchError && isNetworkConnection(state.previousState.exception) ->
                    ContentWrapper(state, userCatalog.currentLocale, scrollState) { loadingContent() }
                // A changed publication code gets a floating loader over the results; any other
                // change only puts the search button into its loading state.
                state.publicationCodeChanged() -> SuccessWithFloatingLoader(state, userCatalog.currentLocale, scrollState)
                else -> SuccessWithButtonLoadingEnabled(state, userCatalog.currentLocale, scrollState)
            }
        }
        is QuickSearchViewModel.State.SearchError -> {
            // Network failures replace the screen with a retryable error. Other search errors keep
            // the results and show a retry dialog on top.
            if (isNetworkConnection(state.exception)) {
                ContentWrapper(state, userCatalog.currentLocale, scrollState) {
                    ErrorScreen(exception = state.exception, onRetryClick = { model.onSearchErrorRetry() })
                }
            } else {
                SuccessWithRetryDialog(model, state, userCatalog.currentLocale, scrollState)
            }
        }
        else -> { }
    }
    // Drawn after the state content so the sheet overlays it; it appears only in states that reach
    // this point.
    if (isBottomSheetShown) {
        BtoBottomSheet(
            onDismissRequest = hideBottomSheet,
            sheetState = bottomSheetState
        ) {
            when (val content = bottomSheetContent) {
                is BottomSheetContent.DurationSelector ->
                    DurationSelectorContentBottomSheet(content, model, hideBottomSheet)
                is BottomSheetContent.TransportTypeSelector ->
                    TransportTypeSelectorContentBottomSheet(content, model, hideBottomSheet)
                is BottomSheetContent.PartyCompositionSelector ->
                    PartyCompositionSelectorContentBottomSheet(
                        content,
                        hideBottomSheet,
                        model,
                        packagesConfig
                    ) {
                        onPartyCompositionSelected(
                            packagesConfig, content, packagesNavigator, context
                        )
                    }
                // A sheet shown without content (for example after recreation) closes itself
                // instead of staying open empty.
                null -> hideBottomSheet()
                else -> { }
            }
        }
    }
}
