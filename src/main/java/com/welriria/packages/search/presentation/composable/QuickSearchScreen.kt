/*
 * Renders the quick search screen in Compose from the LiveData state of a QuickSearchViewModel,
 * theming it and crossfading its background image by the catalog type of the current or previous
 * search. The state's variants (initial loading, error, loading, success, search error) each map
 * to a layout that reuses one SuccessScreen form, either live, disabled, or drawn invisibly only
 * to size loading and error content. Destination and date fields start other activities for a
 * result through launchers. Duration, party and transport fields open a shared modal bottom sheet
 * whose content is picked before it is shown. Every user choice goes back to the view model, which
 * emits a new state, and several choices also send analytics events.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.R
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.zIndex
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.packages.search.domain.mappers.DateFlexibilityToStringDateMapper
import java.time.LocalDate
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.verticalScroll
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.conditional
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.presentation.configurations.PartyCompositionConfigurations
import com.welriria.packages.search.presentation.configurations.QuickSearchConfig
import java.util.Locale
import androidx.compose.ui.draw.alpha
import com.welriria.bento.components.BtoFloatingLoader
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import com.welriria.bento.components.BtoEditTextButton
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessage
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.domain.entities.ParticipantStage
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import com.welriria.core.extensions.getOrDefault
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.presentation.decorator.TransportTypeSearchFilterDecorator
import java.time.format.DateTimeFormatter
import androidx.compose.ui.graphics.painter.Painter
import com.welriria.bento.components.BtoButton
import com.welriria.bento.theme.Bento
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.utils.DateUtils
import com.welriria.packages.search.domain.mappers.ParticipantStageToStringDateMapper
import java.text.NumberFormat

/**
 * Entry composable: sets up the window bars and a scaffold with a back-navigating top bar, then
 * hands everything else to QuickSearchScreenContent.
 */
@Composable
fun QuickSearchScreen(
    viewModel: QuickSearchViewModel,
    packagesConfigurations: PackagesConfigurations,
    catalogConfigurations: CatalogConfigurations,
    userCatalog: UserCatalog,
    navigator: PackagesNavigator,
    composableResources: PackagesComposableResources,
    onNavigationBackClick: () -> Unit
) {
    // SideEffect runs its block after every successful composition of this function, so the visit
    // tracker runs on the first composition and again on each later recomposition of this screen.
    SideEffect(TrackQuickSearchScreenVisited)
    val view = LocalView.current
    // The window is touched inside SideEffect so it happens only after the composition is applied,
    // and it is reapplied after each recomposition.
    SideEffect {
        view.configureStatusBarAndNavigationBar(
            statusBarTransparent = true,
            isAppearanceLightStatusBars = true
        )
    }

    // The scaffold's inner padding is applied to the column below so the content starts under the
    // navigation bar instead of behind it.
    Scaffold(
        topBar = {
            BtoNavigationBar(
                backIconOnClick = onNavigationBackClick,
                title = stringResource(id = R.string.packages_quick_search_title)
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BentoTheme.materialColor.screenBackground)
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One scroll state is created here and passed down to every form variant, so
                // moving between loading, success and error layouts keeps the same scroll
                // position.
                QuickSearchScreenContent(
                    composableResources,
                    viewModel,
                    packagesConfigurations,
                    catalogConfigurations,
                    userCatalog,
                    navigator,
                    rememberScrollState()
                )
            }
        }
    )
}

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

    // Until the LiveData holds a first value nothing is composed at all.
    val state = viewModel.state.observeAsState().value ?: return

    // Loading and SearchError take the type from the previous values, so the theme and background
    // keep the last shown season while a new search runs or fails; InitialLoading and Error have
    // no values and give null.
    val catalogType = when (state) {
        QuickSearchViewModel.State.InitialLoading,
        is QuickSearchViewModel.State.Error -> null
        is QuickSearchViewModel.State.Loading -> state.previousSearchValues.catalogType
        is QuickSearchViewModel.State.Success -> state.searchValues.catalogType
        is QuickSearchViewModel.State.SearchError -> state.previousSearchValues.catalogType
    }
    // A null type falls back to the default theme colors through toThemeColors.
    val themeColors = catalogType.toThemeColors()

    BentoTheme(colors = themeColors) {
        Box(modifier = Modifier.fillMaxSize()) {
            // No background image is drawn while the type is null.
            if (catalogType != null) {
                // When the catalog type changes, for example from SUMMER to WINTER after a season
                // pick, the old and new backgrounds fade over 1000 ms; the targetCatalogType
                // lambda parameter is the type for each faded layer, not the current one.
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

            // zIndex(1F) keeps the form above the crossfading background, which fills the whole
            // box.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(1F)
            ) {
                // The nullable catalog type is passed on only for the selector navigation calls;
                // the form itself reads its type from the state.
                ScreenContent(
                    model = viewModel,
                    packagesConfig = packagesConfigurations,
                    sharedConfig = catalogConfigurations,
                    userCatalog = userCatalog,
                    packagesNavigator = navigator,
                    catalogType = catalogType,
                    scrollState = scrollState
                )
            }
        }
    }


}

// Wires the search state to the result launchers, the zero-results alerts and the bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenContent(
    model: QuickSearchViewModel,
    packagesConfig: PackagesConfigurations,
    sharedConfig: CatalogConfigurations,
    userCatalog: UserCatalog,
    packagesNavigator: PackagesNavigator,
    catalogType: CatalogConfigurationsAdapter.CatalogType?,
    scrollState: ScrollState
) {
    // The context is captured during composition because the click and result callbacks below run
    // outside it.
    val context: Context = LocalContext.current

    // Result launcher for the destination selector activity, registered once and reused for every
    // destination click.
    val openDestinationSelectorResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        when (activityResult.resultCode) {
            // Result code 1 carries the chosen destination as the string extra
            // "RESULT_DESTINATION_SELECTED"; if that extra is missing nothing changes.
            1 -> {
                val destination =
                    activityResult.data?.extras?.getString("RESULT_DESTINATION_SELECTED")

                if (destination != null) model.destinationChanged(destination)
            }
            // Result code 2 clears the destination; any other result code, such as a plain back
            // press, leaves the search untouched.
            2 -> {
                model.destinationChanged(null)
            }
        }
    }

    // Result launcher for the date selector activity; only result code 1 updates the search, other
    // codes are ignored.
    val openDateSelectorResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == 1) {
            // The mapper turns the flexibility string from the result back into a DateFlexibility
            // value.
            val dateFlexibilityMapper = DateFlexibilityToStringDateMapper()
            // The date extra is cast with as?, so a missing extra or one of another type gives a
            // null date instead of an exception.
            val date =
                activityResult.data?.getSerializableExtra("RESULT_EXTRA_DATE_SELECTED") as? LocalDate?
            val flexibility = activityResult.data?.getStringExtra(
                "RESULT_EXTRA_FLEXIBILITY_SELECTED"
            ) ?: ""
            // A missing flexibility extra is passed to reverseMap as an empty string rather than
            // null.
            val flexibilityObj = dateFlexibilityMapper.reverseMap(flexibility)

            // Date and flexibility are always sent together; DatesSelector shows text only when
            // both are present.
            model.dateChanged(date, flexibilityObj)
        }
    }

    // Bottom sheet
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The shown flag survives recreation through rememberSaveable, while the sheet state and
    // content below are only remembered.
    var isBottomSheetShown by rememberSaveable { mutableStateOf(false) }
    // Scope tied to this composable, used to run the suspending hide animation from a click
    // callback.
    val scope = rememberCoroutineScope()

    // Hiding is two steps: the sheet animates closed in a coroutine, and only when that job
    // finishes (or is cancelled) is the flag cleared, so the sheet stays composed until its
    // animation ends.
    val hideBottomSheet: () -> Unit = {
        scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
            isBottomSheetShown = false
        }
    }
    // Showing only sets the flag; the sheet appears when the if block at the bottom of this
    // function composes it.
    val showBottomSheet = remember(isBottomSheetShown) {
        {
            isBottomSheetShown = true
        }
    }
    // Content is held with remember, not rememberSaveable, so unlike the shown flag it starts as
    // null again after the activity is recreated.
    var bottomSheetContent: BottomSheetContent? by remember { mutableStateOf(null) }
    // The content is stored before the flag is set, so the first composition of the sheet already
    // sees the chosen content.
    val onBottomSheetContentSelected = remember(showBottomSheet) {
        { content: BottomSheetContent ->
            bottomSheetContent = content
            showBottomSheet()
        }
    }

    // Each state variant picks its own layout; a null state composes nothing from here on.
    when (val state = model.state.observeAsState().value ?: return) {
        // Initial loading draws QuickSearchScreenSingletons.lambda1 over an invisible empty form
        // through ContentWrapper.
        QuickSearchViewModel.State.InitialLoading -> ContentWrapper(state, userCatalog.currentLocale, scrollState) { QuickSearchScreenSingletons.lambda1() }
        is QuickSearchViewModel.State.Error -> ContentWrapper(state, userCatalog.currentLocale, scrollState) {
            ErrorScreen(
                throwable = state.exception,
                onReloadClick = { model.reload() }
            )
        }
        is QuickSearchViewModel.State.Success -> {
            // In the success state the same search request feeds both the selector fields and the
            // dates field, and all fields are enabled with live callbacks.
            SuccessScreen(
                type = state.searchValues.catalogType,
                search = state.searchValues.search,
                datesSearchRequest = state.searchValues.searchRequest,
                request = state.searchValues.searchRequest,
                allConfigs = state.allConfigs,
                state = state,
                locale = userCatalog.currentLocale,
                onBottomSheetContentClicked = onBottomSheetContentSelected,
                destinationSelectorClicked = {
                    packagesNavigator.navigateToSearchDestinationSelectorForResult(
                        context = context,
                        requestLauncher = openDestinationSelectorResultLauncher,
                        publicationCode = it.publicationCode,
                        catalogType = catalogType
                    )
                },
                destinationSelectorTextCleared = { model.destinationChanged(null) },
                dateSelectorClicked = {
                    packagesNavigator.navigateToSearchDateSelectorForResult(
                        context = context,
                        requestLauncher = openDateSelectorResultLauncher,
                        publicationCode = it.publicationCode,
                        catalogType = catalogType
                    )
                },
                dateSelectorTextCleared = { model.dateChanged(null, null) },
                durationSelectorTextCleared = { model.durationChanged(null) },
                showResultsClicked = {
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

            // consume() is read on each composition; a non-null value replaces the alert flag, a
            // null leaves the last value as it is.
            state.searchRestored.consume()?.also { isZeroResultsAlertShown = it }
            if (isZeroResultsAlertShown) {
                // The zero-results event is tracked with the previous search's publication code,
                // which may be null because previousSearchValues is nullable here.
                val publicationCode = state.previousSearchValues?.searchRequest?.publicationCode
                trackSearchWithZeroResults(publicationCode)

                // The links for the alert come from the current search's publication code, not the
                // previous one.
                val searchPublicationCode = state.searchValues.searchRequest.publicationCode
                val quickSearchAlternativeResultLink =
                    packagesConfig.getQuickSearchAlternativeResultLink(searchPublicationCode)
                val siteLink = sharedConfig.getSiteLink(searchPublicationCode)

                // Alert A is chosen when there is no alternative link or it is blank; it offers
                // the general site link instead, opened as an empty string when that link is null.
                if (quickSearchAlternativeResultLink.isNullOrBlank()) {
                    // Alert type A
                    BtoAlert(
                        onDismissRequest = { },
                        buttons = listOf(
                            BtoAlertButton.Cancel(R.string.generic_cancel) {
                                // Both buttons clear the flag themselves; the empty
                                // onDismissRequest means a tap outside does not close the alert.
                                isZeroResultsAlertShown = false
                            },
                            BtoAlertButton.Proceed(R.string.packages_quick_search_dialog_go_to_website_button) {
                                isZeroResultsAlertShown = false
                                packagesNavigator.navigateToInAppBrowser(context, siteLink.orEmpty())
                            }
                        ),
                        title = stringResource(R.string.packages_quick_search_dialog_go_to_website_dialog_title),
                        text = stringResource(R.string.packages_quick_search_dialog_go_to_website_dialog_message)
                    )
                } else {
                    // Alert type B
                    BtoAlert(
                        onDismissRequest = { },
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
                        text = stringResource(R.string.packages_quick_search_dialog_alternative_link_dialog_message)
                    )
                }
            }
        }
        is QuickSearchViewModel.State.Loading -> {
            // The order of these checks matters: a retry after a network failure keeps the loading
            // content over a hidden form first, then a season change shows the old form under a
            // floating loader, and any other change shows the pending choices with a spinning
            // results button.
            when {
                // previousState is smart-cast to SearchError so its exception can be checked for
                // the network type.
                state.previousState is QuickSearchViewModel.State.SearchError && state.previousState.exception.isNetworkConnection() ->
                    ContentWrapper(state, userCatalog.currentLocale, scrollState) { QuickSearchScreenSingletons.lambda2() }
                state.publicationCodeChanged() -> SuccessWithFloatingLoader(state, userCatalog.currentLocale, scrollState)
                else -> SuccessWithButtonLoadingEnabled(state, userCatalog.currentLocale, scrollState)
            }
        }
        is QuickSearchViewModel.State.SearchError -> {
            // Only network failures replace the form with the error screen; other failures keep
            // the previous results visible under a retry dialog.
            if (state.exception.isNetworkConnection()) {
                ContentWrapper(state, userCatalog.currentLocale, scrollState) {
                    ErrorScreen(throwable = state.exception, onReloadClick = { model.reload() })
                }
            } else {
                SuccessWithRetryDialog(model, state, userCatalog.currentLocale, scrollState)
            }
        }
        else -> { }
    }
    // The sheet is composed only while the flag is set; dismissing it by swipe or scrim runs the
    // same two-step hide as its own buttons.
    if (isBottomSheetShown) {
        BtoBottomSheet(
            onDismissRequest = hideBottomSheet,
            state = bottomSheetState
        ) {
            // The content is copied into a local val so the smart casts below hold even though the
            // state property can change.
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
                        // The participant group link builds the action from the configuration, the
                        // chosen content, the navigator and the context, and calls it straight
                        // away at click time.
                        OpenParticipantGroupAction(
                            packagesConfig, content, packagesNavigator, context
                        )()
                    }
                null -> hideBottomSheet()
                else -> { }
            }
        }
    }
}

// Lays out the success state: the season selector, the title, the destination, date,
// duration, party and transport selectors, and the button that shows results.
@Composable
private fun SuccessScreen(
    type: CatalogConfigurationsAdapter.CatalogType,
    search: Search,
    request: SearchRequest?,
    datesSearchRequest: SearchRequest,
    allConfigs: List<QuickSearchConfig>,
    state: QuickSearchViewModel.State?,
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
    // The form scrolls only when a scroll state is given, and sits above the background through
    // zIndex(1f).
    Column(
        modifier = Modifier
            .conditional(scrollState != null) {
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
        // Season picks are forwarded only when a callback is given; the disabled variants pass
        // null.
        SeasonSelector(
            catalogType = type,
            configs = allConfigs,
            enabled = enableAllFields,
            onClickPublicationCode = { type, publicationCode ->
                onPublicationCodeChanged?.invoke(type, publicationCode)
            }
        )
        BtoText(
            text = stringResource(R.string.packages_quick_search_title),
            style = BentoTheme.materialFontStyle.display,
            color = BentoTheme.foundationColor.grey000,
        )
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The destination click is forwarded only in the Success state, passing the current
            // search request so the selector can open for its publication code.
            DestinationSelector(
                search = search,
                enabled = enableAllFields,
                searchRequest = request,
                onTextCleared = {
                    destinationSelectorTextCleared()
                },
                onClick = {
                    if (state is QuickSearchViewModel.State.Success) {
                        destinationSelectorClicked(state.searchValues.searchRequest)
                    }
                }
            )
            // The dates field always reads datesSearchRequest, which is non-null, while the other
            // fields read the nullable request and fall back to the search's own selected options
            // when it is null.
            DatesSelector(
                request = datesSearchRequest,
                locale = locale,
                enabled = enableAllFields,
                onTextCleared = {
                    dateSelectorTextCleared()
                },
                onClick = {
                    if (state is QuickSearchViewModel.State.Success) {
                        dateSelectorClicked(state.searchValues.searchRequest)
                    }
                }
            )
            // The duration sheet lists every option of the DURATION filter of the current search.
            DurationSelector(
                search = search,
                enabled = enableAllFields,
                request = request,
                onTextCleared = {durationSelectorTextCleared()},
                onClick = {
                    onBottomSheetContentClicked(
                        BottomSheetContent.DurationSelector(
                            filterOptions = search.getFilterOptions(SearchFilter.Type.DURATION)
                        )
                    )
                }
            )
            Row(
                modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xs),
                horizontalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.xs),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The party sheet needs the party composition configuration of the config
                    // whose default publication code matches the current request's publication
                    // code.
                    PartyCompositionSelector(
                        search = search,
                        filterValues = request?.participants,
                        enabled = enableAllFields,
                        onClick = {
                            val config = allConfigs.firstOrNull { it.defaultSearchRequest.publicationCode == request?.publicationCode }!!
                            val partyCompositionConfigurations: PartyCompositionConfigurations = config.partyCompositionConfigurations
                            if (state is QuickSearchViewModel.State.Success) {
                                // The sheet gets the publication code and participants from the
                                // Success state's request so that later changes apply to that
                                // search.
                                val searchRequest: SearchRequest = state.searchValues.searchRequest
                                onBottomSheetContentClicked(
                                    BottomSheetContent.PartyCompositionSelector(
                                        publicationCode = searchRequest.publicationCode,
                                        partyCompositionConfigurations,
                                        partyComposition = searchRequest.participants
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
                    // The transport sheet gets every TRANSPORT_TYPE option, which carry their own
                    // selected flags for the sheet to start from.
                    TransportTypeSelector(
                        search = search,
                        filterValues = request?.transportTypes,
                        enabled = enableAllFields,
                        onClick = {
                            if (state is QuickSearchViewModel.State.Success) {
                                onBottomSheetContentClicked(
                                    BottomSheetContent.TransportTypeSelector(
                                        publicationCode = state.searchValues.searchRequest.publicationCode,
                                        transportTypes = search.getFilterOptions(SearchFilter.Type.TRANSPORT_TYPE))
                                )
                            }
                        }
                    )
                }
            }
            // The button's count is the total of the search being shown, which in loading variants
            // is the previous search.
            ButtonShowResults(
                nResults = search.total,
                enabled = enableAllFields,
                loadingButton = loadingButton,
                locale = locale,
                catalogType = type,
                onClick = {
                    if (state is QuickSearchViewModel.State.Success) {
                        // Showing results only works in the Success state, even though the
                        // callback is passed to every variant.
                        showResultsClicked()
                    }
                }
            )
        }
    }
}

/**
 * Shown while a season change loads: every field, the type and the theme stay on the previous
 * search, fields are disabled and a floating loader covers the screen.
 */
@Composable
private fun SuccessWithFloatingLoader(
    state: QuickSearchViewModel.State.Loading,
    locale: Locale,
    scrollState: ScrollState
) {
    SuccessScreen(
        type = state.previousSearchValues.catalogType,
        search = state.previousSearchValues.search,
        request = state.previousSearchValues.searchRequest,
        datesSearchRequest = state.previousSearchValues.searchRequest,
        allConfigs = state.allConfigs,
        state = state,
        enableAllFields = false,
        locale = locale,
        onBottomSheetContentClicked = {},
        destinationSelectorClicked = {},
        destinationSelectorTextCleared = {},
        dateSelectorClicked = {},
        dateSelectorTextCleared = {},
        durationSelectorTextCleared = {},
        showResultsClicked = {},
        onPublicationCodeChanged = null,
        scrollState = scrollState
    )
    // The loader's empty dismiss callback means it cannot be dismissed by the user; it stays until
    // the state changes.
    BtoFloatingLoader(
        onDismissRequest = {}
    )
}

/**
 * Shown while any other change loads: the fields show the new request and catalog type, the
 * results count still comes from the previous search, and the button shows its loading indicator.
 */
@Composable
private fun SuccessWithButtonLoadingEnabled(
    state: QuickSearchViewModel.State.Loading,
    locale: Locale,
    scrollState: ScrollState
) {
    SuccessScreen(
        type = state.catalogType,
        search = state.previousSearchValues.search,
        request = state.searchRequest,
        datesSearchRequest = state.searchRequest,
        allConfigs = state.allConfigs,
        state = state,
        enableAllFields = false,
        loadingButton = true,
        locale = locale,
        onBottomSheetContentClicked = {},
        destinationSelectorClicked = {},
        destinationSelectorTextCleared = {},
        dateSelectorClicked = {},
        dateSelectorTextCleared = {},
        durationSelectorTextCleared = {},
        showResultsClicked = {},
        onPublicationCodeChanged = null,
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
    // This box is as large as the invisible form inside it, and the content is aligned within it,
    // centered by default.
    Box(
        modifier = Modifier,
        contentAlignment = contentAlignment
    ) {
        // alpha(0F) hides the form but keeps its layout, so the box takes the form's size.
        Box(
            modifier = Modifier.alpha(0F),
            contentAlignment = Alignment.TopStart
        ) {
            PreviewSuccessScreen(state, locale, scrollState)
        }
        content()
    }
}

/**
 * Builds a form with no data purely for sizing inside ContentWrapper.
 */
@Composable
private fun PreviewSuccessScreen(
    state: QuickSearchViewModel.State?,
    locale: Locale,
    scrollState: ScrollState
) {
    // A search with total 0 and no filters: the selectors show no values, the transport field is
    // left out and the button shows the zero-results text.
    val search = Search(
        total = 0,
        filters = listOf()
    )
    val searchRequest = search.extractSearchRequest("")
    // An empty config list hides the season selector, because it needs more than one season
    // option.
    SuccessScreen(
        type = CatalogConfigurationsAdapter.CatalogType.SUMMER,
        search = search,
        request = null,
        datesSearchRequest = searchRequest,
        allConfigs = listOf(),
        state = state,
        enableAllFields = false,
        locale = locale,
        onBottomSheetContentClicked = {},
        destinationSelectorClicked = {},
        destinationSelectorTextCleared = {},
        dateSelectorClicked = {},
        dateSelectorTextCleared = {},
        durationSelectorTextCleared = {},
        showResultsClicked = {},
        onPublicationCodeChanged = null,
        scrollState = scrollState
    )
}

// Shows the previous search results (non-interactive) behind an error alert offering retry or cancel.
@Composable
private fun SuccessWithRetryDialog(
    viewModel: QuickSearchViewModel,
    state: QuickSearchViewModel.State.SearchError,
    locale: Locale,
    scrollState: ScrollState,
) {
    // When the failed search changed the season, request is null so the destination, duration,
    // party and transport fields fall back to the previous search's selected options, while the
    // dates field still shows the failed request.
    val searchRequest = state.searchRequest
    // Positional arguments here are type, search, request, datesSearchRequest, allConfigs, state
    // and enableAllFields, so all fields are disabled.
    SuccessScreen(
        state.previousSearchValues.catalogType,
        state.previousSearchValues.search,
        if (state.publicationCodeChanged()) null else searchRequest,
        state.searchRequest,
        state.allConfigs,
        state,
        false,
        locale = locale,
        onBottomSheetContentClicked = {},
        destinationSelectorClicked = {},
        destinationSelectorTextCleared = {},
        dateSelectorClicked = {},
        dateSelectorTextCleared = {},
        durationSelectorTextCleared = {},
        showResultsClicked = {},
        onPublicationCodeChanged = null,
        scrollState = scrollState,
    )
    val context = LocalContext.current
    // The alert title and message are built from the exception by the default error message
    // factory.
    val errorMessage: ErrorMessage = DefaultErrorMessageFactory().create(context, state.exception)
    // Cancel asks the view model to restore the previous search, and Retry reloads; the empty
    // dismiss callback keeps the alert until one of them is pressed.
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(
            BtoAlertButton.Cancel(R.string.generic_cancel, onClick = { viewModel.restoreSearch() }),
            BtoAlertButton.Proceed(R.string.generic_retry, onClick = { viewModel.reload() }),
        ),
        title = errorMessage.title,
        text = errorMessage.message,
    )
}

/**
 * Offers the seasons found in the configs as a switch; a pick updates the local selection at once
 * and reports the catalog type with that season's default publication code.
 */
@Composable
private fun SeasonSelector(
    catalogType: CatalogConfigurationsAdapter.CatalogType,
    configs: List<QuickSearchConfig>,
    enabled: Boolean,
    onClickPublicationCode: (CatalogConfigurationsAdapter.CatalogType, String) -> Unit,
) {
    // Only SUMMER and WINTER configs become options; any other type is dropped by mapNotNull.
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

    // The initial selection is remembered without a key, so it is computed once and later changes
    // of the catalogType argument do not reset it; only clicks change it.
    var selectedOption by remember { mutableStateOf(options.firstOrNull { it.catalogType == catalogType }) }

    // The selector is only shown when there is more than one season to choose from.
    if (options.size > 1 && selectedOption != null) {
        // The click handler is remembered per callback instance, so a new callback from the parent
        // yields a new handler.
        PublicationCodeSelector(
            options,
            selectedOption!!,
            remember(onClickPublicationCode) {
                { it: PublicationCodeSelectorItem ->
                    selectedOption = it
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
    // With a request the caption is the DESTINATION option whose value equals the request's
    // destination; without one it is the first option the search marks as selected.
    val selectedOption: SearchFilterOption? = if (searchRequest != null) {
        search.getFilterOptions(SearchFilter.Type.DESTINATION)
            .firstOrNull { it.value == searchRequest.destination }
    } else {
        search.getSelectedFilterOptions(SearchFilter.Type.DESTINATION).firstOrNull()
    }
    // Without a matching option the text is empty, and the placeholder string is passed alongside.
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
        clearText = true,
        enabled = enabled,
    )
}

@Composable
private fun PartyCompositionSelectorContentBottomSheet(selector: BottomSheetContent.PartyCompositionSelector, hideBottomSheet: () -> Unit, viewModel: QuickSearchViewModel, configurations: PackagesConfigurations, onParticipantGroupLinkClick: () -> Unit) {
    val partyComposition = selector.partyComposition
    val partyCompositionConfigurations = selector.partyCompositionConfigurations
    // The group size is passed as a string and stays null when no size is configured for the
    // publication code.
    PartyCompositionSelectorContent(
        participantStages = partyComposition,
        participantGroupPax = configurations.getParticipantGroupPax(selector.publicationCode)?.toString(),
        participantGroupLink = configurations.getParticipantGroupLink(selector.publicationCode),
        partyCompositionConfigurations = partyCompositionConfigurations,
        onParticipantGroupLinkClicked = onParticipantGroupLinkClick,
    ) { partyComposition ->
        hideBottomSheet()
        viewModel.partyCompositionChanged(partyComposition)
        // Each stage is counted on its own; for example a list of ADULT, ADULT, CHILDREN gives 2
        // adults, 0 babies and 1 child, tracked as "2 adult, 1 children, 0 baby".
        val numberOfAdults = partyComposition.count { it == ParticipantStage.ADULT }
        val numberOfBabies = partyComposition.count { it == ParticipantStage.BABY }
        val numberOfChildren = partyComposition.count { it == ParticipantStage.CHILDREN }
        trackSelectedPartyComposition(
            publicationCode = selector.publicationCode,
            numberOfAdults = numberOfAdults,
            numberOfBabies = numberOfBabies,
            numberOfChildren = numberOfChildren,
        )
    }
}

@Composable
private fun TransportTypeSelectorContentBottomSheet(selector: BottomSheetContent.TransportTypeSelector, viewModel: QuickSearchViewModel, hideBottomSheet: () -> Unit) {
    val transportTypes = selector.transportTypes

    TransportTypeSelectorContent(transportTypes = transportTypes) { selected ->
        val selectedOptions = selected.filter { it.isSelected }
        // Only option values are sent on, for example two selected options with values A and B
        // become the list A, B and the tracked label "A,B".
        val selectedValues = selectedOptions.map {
            it.value
        }
        trackSelectedTransportTypes(
            selectedTransportTypeValues = selectedValues,
            publicationCode = selector.publicationCode,
        )
        // The view model is updated before the sheet starts hiding; an empty selection is sent as
        // an empty list.
        viewModel.transportTypesChanged(values = selectedValues)
        hideBottomSheet()
    }
}

@Composable
private fun DurationSelectorContentBottomSheet(selector: BottomSheetContent.DurationSelector, viewModel: QuickSearchViewModel, hideBottomSheet: () -> Unit) {
    DurationSelectorContent(
        title = stringResource(id = R.string.packages_quick_search_duration_title),
        data = selector.filterOptions,
        onItemClick = { selected ->
            hideBottomSheet()
            viewModel.durationChanged(duration = selected.value)
        },
    )
}

@Composable
private fun DatesSelector(
  request: SearchRequest,
  locale: Locale,
  enabled: Boolean = true,
  onTextCleared: () -> Unit,
  onClick: () -> Unit,
): Unit {
  // Text appears only when both the date and its flexibility are set; otherwise the field is empty
  // and shows the placeholder.
  val departureDate = request.departureDate
  val departureFlexibility = request.departureFlexibility
  // Patterns are built with the user's locale so month names follow the app language.
  val yearFormatter = DateTimeFormatter.ofPattern("d MMM", locale)
  val monthFormatter = DateTimeFormatter.ofPattern("MMMM", locale)
  val value: String = (
      if (departureDate == null || departureFlexibility == null) {
        ""
      }
      else {
        // The flexibility is bound to a local val so the MultipleDays branch can read its day
        // count after the smart cast.
        when(val _flexibility: DateFlexibility = departureFlexibility) {
          // A single day shows the day number and short month name, first letter uppercased.
          DateFlexibility.SingleDay -> {
            departureDate.format(yearFormatter).capitalize()
          }

          is DateFlexibility.MultipleDays -> {
            "${departureDate.format(yearFormatter).capitalize()} ±${_flexibility.numOfDays} ${pluralStringResource(R.plurals.packages_flexibility_days, _flexibility.numOfDays.toInt())}"
          }

          // A whole month shows only the full month name, first letter uppercased.
          DateFlexibility.AllMonth -> {
            departureDate.format(monthFormatter).capitalize()
          }
        }

      }
      )
  val hint: String = stringResource(R.string.packages_quick_search_dates_placeholder)
  BtoEditTextButton(
    text = value,
    onTextCleared = onTextCleared,
    placeholder = hint,
    onClick = onClick,
    modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xs).height(BentoTheme.foundationSpacing.xxxxl),
    enabled = enabled,
    leadingIcon = { Icon(Icons.Outlined.DateRange, null, Modifier.size(BentoTheme.foundationIconSize.large), BentoTheme.materialColor.iconSecondary) },
  )
}

@Composable
private fun DurationSelector(
  search: Search,
  enabled: Boolean = true,
  request: SearchRequest? = null,
  onTextCleared: () -> Unit,
  onClick: () -> Unit,
): Unit {
  // With a request the option must match the request's duration value; without one the search's
  // first selected DURATION option is used.
  val filter = if (request != null) {
    search.getFilterOptions(SearchFilter.Type.DURATION).firstOrNull {
      it.value == request.duration
    }
  }
  else {
    search.getSelectedFilterOptions(SearchFilter.Type.DURATION).firstOrNull()
  }
  val value: String = filter?.caption.getOrDefault()
  val hint: String = stringResource(R.string.packages_quick_search_duration_placeholder)
  BtoEditTextButton(
    text = value,
    onTextCleared = onTextCleared,
    placeholder = hint,
    onClick = onClick,
    modifier = Modifier.padding(top = BentoTheme.foundationSpacing.xs).height(BentoTheme.foundationSpacing.xxxxl),
    enabled = enabled,
    leadingIcon = { Icon(Icons.Outlined.DateRange, null, Modifier.size(BentoTheme.foundationIconSize.large), BentoTheme.materialColor.iconSecondary) },
  )
}

@Composable
private fun TransportTypeSelector(
  search: Search,
  filterValues: List<String>? = null,
  enabled: Boolean = true,
  onClick: () -> Unit,
): Unit {
  // filterValues null means no request, so the search's own selection is used; otherwise options
  // match the given values ignoring case, and an empty list selects none.
  val allOptions = search.getFilterOptions(SearchFilter.Type.TRANSPORT_TYPE)
  val selectedOptions = if (filterValues == null) search.getSelectedFilterOptions(SearchFilter.Type.TRANSPORT_TYPE) else allOptions.filter { option -> filterValues.any { value -> value.equals(option.value, true) } }
  // The overall best option only supplies the icon for the no-selection case.
  val iconOfPriorityOption: SearchFilterOption? = allOptions.minByOrNull(
  		::transportTypeSortingByIconPriority
  	)
  val iconOfTitleResByPriorityOption: SearchFilterOption? = selectedOptions.minByOrNull(
  		::transportTypeSortingByIconPriority
  	)
  // Without a selection, show the "all" caption with the icon of the highest-priority option
  val (textOrRes: String, imageVector: ImageVector) = if (iconOfTitleResByPriorityOption == null) { stringResource(R.string.packages_quick_search_transport_type_all) to transportTypeFilterOptionToIconDrawableResMapper(iconOfPriorityOption) } else { TransportTypeSearchFilterDecorator(iconOfTitleResByPriorityOption).caption() to transportTypeFilterOptionToIconDrawableResMapper(iconOfTitleResByPriorityOption) }
  // With three selected options the text gets " +2", one caption plus the number of other selected
  // ones.
  val extraText: String = if (selectedOptions.size > 1) " +${selectedOptions.size - 1}" else ""
  // The field is not drawn at all when the search has no transport options.
  if (allOptions.isNotEmpty()) {
    BtoEditTextButton(
      text = "$textOrRes$extraText",
      onClick = onClick,
      modifier = Modifier.height(BentoTheme.foundationSpacing.xxxxl),
      enabled = enabled,
      leadingIcon = { Icon(imageVector, null, Modifier.size(BentoTheme.foundationIconSize.large), BentoTheme.materialColor.iconSecondary) },
    )
  }
}

@Composable
private fun PartyCompositionSelector(
    search: Search,
    filterValues: List<ParticipantStage>? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The mapper is built with today's date and is used to turn the search's PARTICIPANTS option
    // values back into stages.
    val participantStageToStringDateMapper = ParticipantStageToStringDateMapper(DateUtils.getToday())

    // The given stages win; without them the search's selected participant options are mapped and
    // any value the mapper cannot read is dropped.
    val selectionPartyComposition = filterValues
        ?: search.getSelectedFilterOptions(SearchFilter.Type.PARTICIPANTS)
            .mapNotNull { option -> participantStageToStringDateMapper.reverseMap(option.value) }
            .toList()

    // Also true for an empty selection, which is then shown as adults.
    val anyOnlyAdultSelected =
        selectionPartyComposition.all { participant -> participant == ParticipantStage.ADULT }
    // Each entry is one person, so the list length is the party size.
    val totalNumberOfParticipants =
        selectionPartyComposition.size
    // Two adults give the adult plural for 2, while one adult and one child give the participants
    // text with 2.
    val title = when {
        anyOnlyAdultSelected ->
            pluralStringResource(
                R.plurals.packages_quick_search_participants_adults,
                totalNumberOfParticipants,
                totalNumberOfParticipants
            )

        totalNumberOfParticipants > 0 ->
            stringResource(
                R.string.packages_quick_search_participants_participants,
                totalNumberOfParticipants
            )

        else -> "-"
    }

    BtoEditTextButton(
        modifier = Modifier.height(BentoTheme.foundationSpacing.xxxxl),
        text = title,
        leadingIcon = QuickSearchScreenSingletons.lambda6,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun ButtonShowResults(
    nResults: Int,
    enabled: Boolean = true,
    loadingButton: Boolean = false,
    locale: Locale,
    catalogType: CatalogType,
    onClick: () -> Unit
) {

    // The number is formatted with the user's locale, so grouping and digits follow it, for
    // example 1234 may show a grouping separator.
    val formattedNumberOfResult =
        NumberFormat.getInstance(locale)
            .format(nResults)

    // The plural form is chosen by the raw count while the formatted number fills the text.
    val textShowResults =
        pluralStringResource(
            R.plurals.packages_quick_search_button_show_results,
            nResults,
            formattedNumberOfResult
        )

    // Summer and winter get their own icons; cars get none and the button has only text.
    val showResultButtonIcon =
        when (catalogType) {
            CatalogType.SUMMER -> BentoTheme.materialIcon.beach
            CatalogType.WINTER -> BentoTheme.materialIcon.skier
            CatalogType.CARS -> null
        }

    BtoButton(
        modifier = Modifier.padding(
            top = BentoTheme.foundationSpacing.xl
        ),
        text = textShowResults,
        leadingIcon = showResultButtonIcon,
        enabled = enabled,
        loading = loadingButton,
        onClick = onClick
    )
}

/**
 * Sends the show event for a search that returned no results, with the publication code when
 * known.
 */
private fun trackSearchWithZeroResults(
    publicationCode: String?
) {

    SundioAnalytics.trackShowEvent(
        "QuickSearchZeroResults",
        null,
        publicationCode
    )
}

/**
 * Sends the action event for the results button with the current publication code.
 */
private fun trackShowResults(
    publicationCode: String
) {

    SundioAnalytics.trackPerformAction(
        "QuickSearchShowResults",
        null,
        publicationCode
    )
}

/**
 * Sends the season filter pick with the label "sun" or "winter"; a CARS pick sends nothing.
 */
private fun trackSelectedSeason(catalogType: CatalogType) {

    val seasonLabel =
        when (catalogType) {
            CatalogType.SUMMER -> "sun"
            CatalogType.WINTER -> "winter"
            CatalogType.CARS -> null
        }

    if (seasonLabel != null) {
        SundioAnalytics.trackSelectContentAction(
            identifier = "SearchSeasonFilter",
            label = seasonLabel
        )
    }
}

private inline fun QuickSearchViewModel.State.ifSuccessState(block: QuickSearchViewModel.State.Success.() -> Unit) {
    if (this is QuickSearchViewModel.State.Success) block(this)
}

/**
 * Network failures are told apart by type so they can get the full-screen error instead of the
 * retry dialog.
 */
private fun Exception.isNetworkConnection() =
    this is NetworkConnectionException

/**
 * Sends the party counts as a single readable label with the publication code.
 */
private fun trackSelectedPartyComposition(
    publicationCode: String,
    numberOfAdults: Int,
    numberOfChildren: Int,
    numberOfBabies: Int
) {

    SundioAnalytics.trackSelectContentAction(
        identifier = "PartyCompositionFilter",
        label = "$numberOfAdults adult, $numberOfChildren children, $numberOfBabies baby",
        publicationCode = publicationCode
    )
}

/**
 * Sends the chosen transport values joined with commas; an empty selection sends an empty label.
 */
private fun trackSelectedTransportTypes(
    selectedTransportTypeValues: List<String>,
    publicationCode: String
) {

    SundioAnalytics.trackSelectContentAction(
        identifier = "SearchTransportTypeFilter",
        label = selectedTransportTypeValues
            .joinToString(","),
        publicationCode = publicationCode
    )
}

/**
 * Maps a transport option to its icon, checking flight, bus and self-drive in that order; null or
 * any other option gets the airplane icon.
 */
@Composable
private fun transportTypeFilterOptionToIconDrawableResMapper(
    option: SearchFilterOption?
) =
    when {
        option?.isTransportTypeFlight == true ->
            BentoTheme.materialIcon.airplane
        option?.isTransportTypeBus == true ->
            BentoTheme.materialIcon.busRight
        option?.isTransportTypeSelfDrive == true ->
            BentoTheme.materialIcon.carSide
        else ->
            BentoTheme.materialIcon.airplane
    }

/**
 * Picks the season's background image from the composable resources; CARS has no image and gives
 * null.
 */
@Composable
internal fun getImageBackground(
    type: CatalogType,
    resources: PackagesComposableResources
): Painter? {
    return when (type) {
        CatalogType.SUMMER -> resources.ImageScreenBackgroundSummer()
        CatalogType.WINTER -> resources.ImageScreenBackgroundWinter()
        CatalogType.CARS -> null
    }
}

/**
 * Maps a catalog type to theme colors: WINTER uses the alternate palette, while SUMMER, CARS and
 * null all use the default one.
 */
fun CatalogType?.toThemeColors(): Bento.ThemeColors =
    when (this) {
        CatalogType.SUMMER -> Bento.ThemeColors.DEFAULT
        CatalogType.WINTER -> Bento.ThemeColors.ALTERNATE
        else -> Bento.ThemeColors.DEFAULT
    }

/**
 * Lower numbers win with minByOrNull, so flight beats bus, bus beats self-drive, and any other
 * type comes last.
 */
private fun transportTypeSortingByIconPriority(option: SearchFilterOption) =
    when {
        option.isTransportTypeFlight -> 1
        option.isTransportTypeBus -> 2
        option.isTransportTypeSelfDrive -> 3
        else -> 4
    }

/**
 * Lets the screen draw under a transparent status bar and picks dark (light appearance) or light
 * bar icons; does nothing when the view is not hosted by an activity.
 */
private fun View.configureStatusBarAndNavigationBar(
    statusBarTransparent: Boolean,
    isAppearanceLightStatusBars: Boolean
) {
    val window = (context as? Activity)?.window ?: return
    if (statusBarTransparent) {
        // When the flag is false the status bar color is left as it is.
        window.statusBarColor = Color.TRANSPARENT
    }
    // The icon appearance is set on every call, whatever the transparency flag.
    WindowCompat.getInsetsController(window, this).isAppearanceLightStatusBars = isAppearanceLightStatusBars
}

/**
 * The crossfading background of the quick search screen for one catalog type.
 */
@Composable
private fun QuickSearchCrossfadeContent(
    composableResources: PackagesComposableResources,
    catalogType: CatalogConfigurationsAdapter.CatalogType
) {
    // The background is built from the resources and then drawn for the given catalog type.
    CatalogBackgroundImage(composableResources)(catalogType)
}
