/*
 * Shows the ticketing events for the current stay by following a view model's LiveData state and
 * switching among a loading view, an empty view, a populated list and an error view.
 * EventsListScreen keeps a local refreshing flag that drives the pull-to-refresh state. It hands
 * the flag and the shared list state to Success, which wraps either SuccessEmpty or SuccessList in
 * a pull-refresh box. A pull sets the flag and asks the view model to refresh, and each later
 * state emission overwrites the flag. Tapping a card passes the event on with the state's
 * publication code and booking number.
 */
package com.alsavex.myportal.modules.ticketing.presentation.composables

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventsListViewModel
import com.welriria.bento.components.BtoImageCard
import com.welriria.bento.components.BtoPullDownToRefresh
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.formatters.DateFormatter
import eu.bambooapps.material3.pullrefresh.PullRefreshState
import eu.bambooapps.material3.pullrefresh.pullRefresh
import eu.bambooapps.material3.pullrefresh.rememberPullRefreshState
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventsListScreen(
    userCatalog: UserCatalog,
    openEventDetail: (event: TicketingEvent, accommodationCode: String, bookingNumber: Long) -> Unit,
    viewModel: EventsListViewModel
) {
  // Remembered once at screen level and passed to both success branches, so the scroll position
  // survives new state emissions instead of resetting with each one.
  val listState = rememberLazyListState()
  // Set to true only by the pull gesture; every branch below then overwrites it from the incoming
  // state, so the indicator follows the view model after the first pull.
  val isRefreshing = remember { mutableStateOf(false) }
  val pullRefreshState = rememberPullRefreshState(
      refreshing = isRefreshing.value,
      onRefresh = {
        isRefreshing.value = true
        viewModel.refresh()
      }
  )
  // Nothing is drawn until the LiveData holds a value. The remember calls sit above this return so
  // they run on every composition.
  val state = viewModel.state.observeAsState().value ?: return
  when (state) {
    EventsListViewModel.State.Loading -> {
      // Cleared here so a spinner started by a pull is not left showing once the view model
      // reports loading.
      isRefreshing.value = false
      LoadingScreen()
    }

    EventsListViewModel.State.SuccessEmpty -> {
      isRefreshing.value = false
      // Relies on the defaults of Success, an empty title and an empty list, so the empty view is
      // shown but stays inside the pull-refresh box and can still be pulled.
      Success(
          isRefreshing = isRefreshing.value,
          listState = listState,
          pullRefreshState = pullRefreshState,
          locale = userCatalog.getCurrentLocale(),
          onItemButtonClick = {
            // No Op
          },
      )
    }

    is EventsListViewModel.State.Success -> {
      // Copied from the state, so the indicator stays visible while the view model reports a
      // refresh in progress and hides once it sends false.
      isRefreshing.value = state.isRefreshing
      Success(
          title = state.currentAccommodation?.city?.name.getOrDefault(),
          ticketingEvents = state.ticketingEvents,
          isRefreshing = isRefreshing.value,
          listState = listState,
          pullRefreshState = pullRefreshState,
          locale = userCatalog.getCurrentLocale(),
          onItemButtonClick = { event ->
            if (state.currentAccommodation != null) {
              // Taps are ignored when there is no current accommodation. The check is on the
              // accommodation, but the values passed on are the state's publication code and
              // booking number.
              openEventDetail(event, state.publicationCode, state.bookingNumber)
            }
          },
      )
    }

    is EventsListViewModel.State.Error -> {
      // The error view's button calls reload, not refresh, so the pull flag is cleared here rather
      // than by a later Success state.
      isRefreshing.value = false
      ErrorScreen(
          throwable = state.error,
          onReloadClick = { viewModel.reload() }
      )
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Success(
    title: String = "",
    ticketingEvents: List<TicketingEvent> = listOf(),
    isRefreshing: Boolean,
    listState: LazyListState,
    pullRefreshState: PullRefreshState,
    locale: Locale,
    onItemButtonClick: (TicketingEvent) -> Unit
) {
  // The pullRefresh modifier takes the nested-scroll drags of whichever child is shown and reports
  // them to pullRefreshState, which fires onRefresh.
  Box(
      modifier = Modifier.pullRefresh(pullRefreshState),
  ) {
    if (ticketingEvents.isEmpty()) {
      SuccessEmpty()
    } else {
      SuccessList(
          title = title,
          ticketingEvents = ticketingEvents,
          listState = listState,
          onItemButtonClick = onItemButtonClick,
          locale = locale,
      )
    }
    // Declared last in the Box so the indicator is drawn above the list or the empty view, pinned
    // to the top centre.
    BtoPullDownToRefresh(
        refreshing = isRefreshing,
        state = pullRefreshState,
        modifier = Modifier.align(Alignment.TopCenter)
    )
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SuccessList(
    title: String,
    ticketingEvents: List<TicketingEvent>,
    listState: LazyListState,
    locale: Locale,
    onItemButtonClick: (TicketingEvent) -> Unit
) {
  LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = listState,
      contentPadding = PaddingValues(all = BentoTheme.foundationSpacing.m),
      verticalArrangement = Arrangement.spacedBy(BentoTheme.foundationSpacing.m)
  ) {
    // The header is its own lazy item and is skipped for an empty title, which is what the
    // SuccessEmpty branch passes by default.
    if (title.isNotEmpty()) {
      item {
        BtoText(
            text = title,
            style = BentoTheme.materialFontStyle.title
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
      }
    }

    // Each item is keyed by event id, so ids must be unique within the list, since LazyColumn
    // rejects duplicate keys. Keys also let items keep their state when the list changes order.
    items(
        count = ticketingEvents.size,
        key = { index ->
          val event = ticketingEvents[index]
          event.id
        },
        contentType = { null }
    ) { index ->
      val ticketingEvent = ticketingEvents[index]
      // The subtitle joins start and end as "start - end", each formatted in the user's locale.
      // The same placeholder image shows while loading and when the image request fails.
      BtoImageCard(
          title = ticketingEvent.name,
          image = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(ticketingEvent.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.placeholder__generic__ticketing__event),
                error = painterResource(R.drawable.placeholder__generic__ticketing__event),
                contentScale = ContentScale.Crop
            )
          },
          onClick = { onItemButtonClick(ticketingEvent) },
          subtitle = "${
            DateFormatter.toShortTextWithTime(
                time = ticketingEvent.startDate,
                locale = locale
            )
          } - ${
            DateFormatter.toShortTextWithTime(
                time = ticketingEvent.endDate,
                locale = locale
            )
          }",
          modifier = Modifier.fillMaxWidth(),
      )
    }
  }
}

@Composable
private fun SuccessEmpty() {
  // verticalScroll makes the column a nested-scroll source; without it a drag on the empty view
  // would never reach the pull-refresh modifier, and the empty state could not be refreshed.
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
        tint = BentoTheme.materialColor.iconPrimary
    )

    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

    BtoText(
        text = stringResource(R.string.tickets_event_list_empty_title),
        style = BentoTheme.materialFontStyle.lead,
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))

    BtoText(
        text = stringResource(R.string.tickets_event_list_empty_message),
        style = BentoTheme.materialFontStyle.bodySmall,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
    )
  }
}

/**
 * Renders the empty state inside the theme, so the icon, colours and fonts resolve without a view
 * model.
 */
@Preview(showBackground = true)
@Composable
fun previewSuccessEmptyScreen() {
  BentoTheme {
    SuccessEmpty()
  }
}
