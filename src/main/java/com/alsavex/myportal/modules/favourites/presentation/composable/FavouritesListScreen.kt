/*
 * Renders the favourites list screen from the view model's observed state: a top bar that offers a
 * share action only when the state carries a non-empty list, and a body that switches between
 * error, loading, list and remove-confirmation views. The pull-to-refresh flag is local Compose
 * state in ScreenContent that is overwritten from each new view-model state, so the spinner
 * follows what the view model reports. Taps on items go back to the view model or to context
 * helpers, and an item with a blank URL shows an error alert instead of opening.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.favourites.decorator.FavouriteDecorator
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel.State.*
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoPullDownToRefresh
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.utils.IntentUtils
import eu.bambooapps.material3.pullrefresh.PullRefreshState
import eu.bambooapps.material3.pullrefresh.pullRefresh
import eu.bambooapps.material3.pullrefresh.rememberPullRefreshState

/**
 * Both the top bar and the body observe the same view-model state, so they recompose independently
 * but always reflect the same current value.
 */
@Composable
fun FavouritesListScreen(
    favouritesListViewModel: FavouritesListViewModel,
    myPortalNavigator: MyPortalNavigator,
    onNavigationBackClick: (() -> Unit)? = null,
) {
    // SideEffect runs after every successful recomposition of this composable, so the visit event
    // is sent each time the screen recomposes.
    SideEffect {
        SundioAnalytics.trackScreenVisited("Favourites")
    }
    Scaffold(
        topBar = {
            val context = LocalContext.current
            val state by favouritesListViewModel.state.observeAsState()
            val currentState = state ?: return@Scaffold // no state yet, nothing to show
            BtoNavigationBar(
                title = stringResource(R.string.favourites_favourites_list_title),
                backIconOnClick = onNavigationBackClick,
                actions = buildList {
                    // Loading and Error never show the share action; the two list-carrying states
                    // show it only when their list has at least one entry.
                    val showActions = when (currentState) {
                        Loading, is Error -> false
                        is Success -> currentState.favourites.isNotEmpty()
                        is ConfirmingRemoveFavourite -> currentState.favourites.isNotEmpty()
                    }
                    if (showActions) {
                        add(
                            NavigationBarActionItem(
                                text = stringResource(R.string.menu_item_share),
                                icon = BentoTheme.materialIcon.share,
                                onClick = { shareFavouritesList(context, favouritesListViewModel) }
                            )
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = BentoTheme.materialColor.screenBackground)
                .padding(padding)
        ) {
            ScreenContent(favouritesListViewModel, myPortalNavigator)
        }
    }
}

/**
 * Chooses the body for the current state and owns the pull-refresh state and the list scroll
 * state, which are remembered here so they survive switches between Success and
 * ConfirmingRemoveFavourite.
 */
@Composable
private fun ScreenContent(
    viewModel: FavouritesListViewModel,
    navigator: MyPortalNavigator,
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // The pull indicator reads this flag; onRefresh sets it to true before calling refresh so the
    // spinner shows at once, and the branches below overwrite it on every recomposition.
    var refreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            refreshing = true
            viewModel.refresh()
        },
    )
    // Before the first emission the value is null and the body renders nothing.
    val state = viewModel.state.observeAsState().value ?: return
    when (state) {
        is Error -> {
            // Clearing the flag here stops a spinner started by a pull from staying visible after
            // the refresh fails.
            refreshing = false
            ErrorScreen(
                throwable = state.error,
                onReloadClick = { viewModel.reload() }
            )
        }

        Loading -> {
            // A full loading screen replaces the list, so any pull spinner is cleared as well.
            refreshing = false
            LoadingScreen()
        }

        is Success -> {
            // Copies the view model's refresh status, e.g. after a pull the flag is true, and once
            // Success arrives with isRefreshing false the spinner hides.
            refreshing = state.isRefreshing
            Success(
                list = state.favourites,
                refreshing = refreshing,
                listState = listState,
                pullRefreshState = pullRefreshState,
                openFavourite = { context.openFavourite(it, navigator) },
                shareFavourite = { context.shareFavourite(it) },
                removeFavourite = { removeFavourite(viewModel, it) },
            )
        }

        is ConfirmingRemoveFavourite -> {
            refreshing = state.isRefreshing
            // The list stays on screen behind the alert, sharing the same scroll state, so it does
            // not jump while the user confirms.
            Success(
                list = state.favourites,
                refreshing = refreshing,
                listState = listState,
                pullRefreshState = pullRefreshState,
                openFavourite = { context.openFavourite(it, navigator) },
                shareFavourite = { context.shareFavourite(it) },
                removeFavourite = { removeFavourite(viewModel, it) },
            )
            // Cancel and confirm both go back to the view model, which is expected to emit a new
            // state that removes the alert.
            FavouriteRemoveConfirmationAlert(
                onClickCancel = { viewModel.cancelRemoveFavourite() },
                onClickConfirm = { confirmRemoveFavourite(viewModel) }
            )
        }
    }
}

/**
 * Wraps either the empty view or the list in one pull-refresh container, so the gesture works in
 * both cases.
 */
@Composable
private fun Success(
    list: List<Favourite>,
    refreshing: Boolean,
    listState: LazyListState,
    pullRefreshState: PullRefreshState,
    openFavourite: (Favourite) -> Unit,
    shareFavourite: (Favourite) -> Unit,
    removeFavourite: (Favourite) -> Unit,
) {
    // The indicator is the last child of the Box, so it is drawn above the content at the top
    // centre.
    Box(Modifier.pullRefresh(pullRefreshState)) {
        if (list.isEmpty()) {
            SuccessEmpty()
        } else {
            SuccessList(list, listState, openFavourite, shareFavourite, removeFavourite)
        }
        BtoPullDownToRefresh(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Shows the favourites in a lazy column and handles a blank-URL tap locally instead of passing it
 * to openFavourite.
 */
@Composable
private fun SuccessList(
    list: List<Favourite>,
    listState: LazyListState,
    openFavourite: (Favourite) -> Unit,
    shareFavourite: (Favourite) -> Unit,
    removeFavourite: (Favourite) -> Unit,
) {
    // Remembered inside SuccessList, so if the list becomes empty and this composable leaves
    // composition, an open alert is dropped.
    var showAlertOpenError by remember { mutableStateOf(false) }
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(all = BentoTheme.foundationSpacing.m),
        verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m),
    ) {
        // Keys join the two ids, e.g. code ABC and id 42 give "ABC-42"; LazyColumn requires keys
        // to be unique, so two items with the same pair would fail.
        items(
            items = list,
            key = { item -> "${item.publicationCode}-${item.accommodationId}" },
        ) { item ->
            FavouriteItem(
                favourite = item,
                onOpenClick = {
                    if (it.url.isBlank()) {
                        // A URL that is empty or only whitespace cannot be opened, so the tap is
                        // logged and the alert is shown instead.
                        SundioAnalytics.trackPerformAction("ShowFavouriteError")
                        showAlertOpenError = true
                    } else {
                        openFavourite(it)
                    }
                },
                onShareClick = shareFavourite,
                onRemoveClick = removeFavourite,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
    // The alert is composed after the list and stays until the user dismisses it.
    if (showAlertOpenError) {
        FavouriteErrorAlert(onClickUnderstood = { showAlertOpenError = false })
    }
}

@Composable
private fun SuccessEmpty() {
    // verticalScroll gives the pull gesture a scrollable child to start from, so pull-to-refresh
    // also works on the empty view.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        FavouriteEmptyItem(
            showImage = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(BentoTheme.foundationSpacing.m),
        )
    }
}

/**
 * Reads the LiveData's current value directly and acts only when it is Success with a non-empty
 * list; in any other state the call does nothing. The share text is built from the whole list and
 * passed to the system share helper.
 */
internal fun shareFavouritesList(context: Context, viewModel: FavouritesListViewModel) {
    (viewModel.state.value as? Success)?.let { state ->
        if (state.favourites.isNotEmpty()) {
            // The event is logged only when a share is actually started, not on every tap.
            SundioAnalytics.trackPerformAction("ShareFavouritesList")
            FavouriteDecorator.shareText(context, state.favourites).also {
                IntentUtils.shareText(context, it)
            }
        }
    }
}


