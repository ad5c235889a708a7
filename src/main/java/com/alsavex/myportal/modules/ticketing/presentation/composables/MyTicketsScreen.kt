/*
 * Renders the user's ticketing events by observing the view model's LiveData state and choosing a
 * loading, error or success layout. MyTicketsScreen owns the list scroll state and the
 * pull-to-refresh state and passes them down to Success, so both persist while the view model
 * moves between states. A pull gesture calls viewModel.refresh(), while the error screen's retry
 * calls viewModel.reload(). Success places either the event card list or an empty-state message
 * inside a pull-refresh box. Tapping a card passes the event and the success state's
 * publicationCode to openEventTicketsDetail.
 */
package com.alsavex.myportal.modules.ticketing.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventAndTickets
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.MyTicketsViewModel
import com.welriria.bento.components.BtoImageCard
import com.welriria.bento.components.BtoPullDownToRefresh
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.presentation.formatters.DateFormatter
import eu.bambooapps.material3.pullrefresh.PullRefreshState
import eu.bambooapps.material3.pullrefresh.pullRefresh
import eu.bambooapps.material3.pullrefresh.rememberPullRefreshState
import java.util.Locale

//
// UI - SCREEN
//
@Composable
fun MyTicketsScreen(
    userCatalog: UserCatalog,
    openEventTicketsDetail: (ticketingEvent: TicketingEvent, tenantId: String) -> Unit,
    viewModel: MyTicketsViewModel,
) {
    // Created here rather than in SuccessList, so the scroll position survives recompositions and
    // switches away from and back to the success layout.
    val listState = rememberLazyListState()

    // This flag drives the refresh indicator. It is set to true as soon as the user pulls, then
    // overwritten from the view model state on each recomposition below.
    var isRefreshing by remember { mutableStateOf(false) }
    // Remembered once for the screen and shared with Success, where both the pullRefresh modifier
    // and the indicator read it.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            viewModel.refresh()
        }
    )

    // View model effects
    val stateCollected = viewModel.state.observeAsState()
    // Until the LiveData holds a value, nothing is composed and the early return leaves the screen
    // blank.
    val state = stateCollected.value ?: return
    when (state) {
        MyTicketsViewModel.State.Loading -> {
            // Loading and Error both clear the flag, so a pending pull indicator does not stay
            // visible once the success layout is gone.
            isRefreshing = false
            LoadingScreen()
        }

        is MyTicketsViewModel.State.Error -> {
            isRefreshing = false
            // The retry action calls reload(), whereas the pull gesture calls refresh().
            ErrorScreen(state.error) { viewModel.reload() }
        }

        is MyTicketsViewModel.State.Success -> {
            // The view model's flag overrides the true set in onRefresh, so the indicator stops
            // when a Success state arrives with isRefreshing false.
            isRefreshing = state.isRefreshing
            // The click lambda captures state.publicationCode and passes it as the tenantId
            // argument of openEventTicketsDetail.
            Success(
                list = state.ticketingEventsAndTickets,
                isRefreshing = isRefreshing,
                listState = listState,
                pullRefreshState = pullRefreshState,
                locale = userCatalog.currentLocale,
                onItemButtonClick = { ticketingEvent ->
                    openEventTicketsDetail(ticketingEvent, state.publicationCode)
                }
            )
        }
    }
}

//
// UI - SUCCESS
//
@Composable
private fun Success(
    list: List<TicketingEventAndTickets> = emptyList(),
    isRefreshing: Boolean,
    listState: LazyListState,
    pullRefreshState: PullRefreshState,
    locale: Locale,
    onItemButtonClick: (ticketingEvent: TicketingEvent) -> Unit,
) {
    // The pullRefresh modifier on this Box catches drags from either child. TopStart positions the
    // content, while the indicator overrides it with TopCenter.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart

    ) {
        // An empty list still sits inside the pull-refresh box, so the user can refresh from the
        // empty state.
        if (list.isEmpty()) {
            SuccessEmpty()
        } else {
            SuccessList(
                list = list,
                listState = listState,
                locale = locale,
                onItemButtonClick = onItemButtonClick,
            )
        }
        // Composed after the content, so it is drawn on top of it.
        BtoPullDownToRefresh(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Shows one image card per event, with the theme's m spacing used for both padding and gaps.
 */
@Composable
private fun SuccessList(
    list: List<TicketingEventAndTickets>,
    listState: LazyListState,
    locale: Locale,
    onItemButtonClick: (ticketingEvent: TicketingEvent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            all = BentoTheme.foundationSpacing.m
        ),
        verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m)
    ) {
        // Only the first destructured component of each TicketingEventAndTickets is used. No keys
        // are given, so items are identified by position. The same placeholder drawable appears
        // while the image loads and if loading fails. The subtitle joins the start and end dates,
        // each formatted with the user's locale, as "<start> - <end>".
        items(list) { (ticketingEvent) ->
            BtoImageCard(
                title = ticketingEvent.name,
                image = {
                    AsyncImage(
                        modifier = Modifier.fillMaxSize(),
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(ticketingEvent.imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(id = R.drawable.placeholder__generic__ticketing__event),
                        error = painterResource(id = R.drawable.placeholder__generic__ticketing__event)
                    )
                },
                onClick = { onItemButtonClick(ticketingEvent) },
                modifier = Modifier.fillMaxWidth(),
                subtitle = "${DateFormatter.toShortTextWithTime(ticketingEvent.startDate, locale = locale)} - ${
                    DateFormatter.toShortTextWithTime(
                        ticketingEvent.endDate,
                        locale = locale
                    )
                }",
            )
        }
    }
}

/**
 * Centred icon, title and message shown when the success state has no events.
 */
@Composable
private fun SuccessEmpty() {
    // verticalScroll makes the column scrollable, so a drag on the empty state is dispatched as a
    // nested scroll and still reaches the parent pullRefresh modifier.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(BentoTheme.foundationSpacing.m)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = BentoTheme.materialIcon.ticketGeneral,
            contentDescription = "",
            modifier = Modifier.size(80.dp),
            tint = BentoTheme.materialColor.iconPrimary,
        )
        // Spacing is m between the icon and the title, and xs between the title and the message.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        BtoText(
            text = stringResource(R.string.tickets_my_tickets_empty_title),
            style = BentoTheme.materialFontStyle.lead,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        // The extra horizontal padding keeps the message narrower than the title.
        BtoText(
            text = stringResource(R.string.tickets_my_tickets_empty_message),
            style = BentoTheme.materialFontStyle.bodySmall,
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
            textAlign = TextAlign.Center
        )
    }
}
