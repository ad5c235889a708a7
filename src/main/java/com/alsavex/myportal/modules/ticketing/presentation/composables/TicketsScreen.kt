/*
 * Shows the tickets area of the portal and switches its body on the state of a TicketsViewModel.
 * TicketsScreen draws a navigation bar and frame, either in a Scaffold or a plain Column, then
 * hands off to ScreenContent. ScreenContent observes the view model's LiveData state and renders
 * an error, loading, login, empty or success view. On success it builds per-booking view models
 * for two tabs, the events list and My Tickets, which SuccessScreen shows in a BtoTabView, sending
 * analytics and refreshing tickets as tabs change. The helpers at the end log analytics where
 * needed and then navigate through MyPortalNavigator.
 */
package com.alsavex.myportal.modules.ticketing.presentation.composables

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsavex.myportal.R
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.login.presentation.composables.LoginRequired
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventsListViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventsListViewModelFactory
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.MyTicketsViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.MyTicketsViewModelFactory
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.TicketsViewModel
import com.alsavex.myportal.screentoopen.MyPortalScreenToOpenUtils
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.EmptyScreen
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.tabView.BtoTabView
import com.welriria.bento.components.tabView.BtoTabViewItem
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.analytics.items.SelectItemItem
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.presentation.classes.ScreenToOpen

/**
 * Entry composable with two layouts: with useScaffold true the bar sits in the Scaffold topBar and
 * the content is padded by the Scaffold's padding values, while with false the bar is drawn inline
 * above the content with its own font style and no window insets.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TicketsScreen(
    activity: Activity,
    ticketsViewModel: TicketsViewModel,
    myPortalNavigator: MyPortalNavigator,
    userCatalog: UserCatalog,
    myPortalPreferences: MyPortalPreferences,
    composableResources: MyPortalComposableResources,
    open: ScreenToOpen?,
    onNavigationBackClick: (() -> Unit)? = null,
    useScaffold: Boolean = true,
) {

    // SideEffect runs after every successful recomposition, not once per visit, so this
    // screen-visited event can be sent several times while the screen stays open.
    SideEffect {
        SundioAnalytics.trackScreenVisited("Tickets")
    }

    if (useScaffold) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(R.string.tickets_navigation_title),
                    backIconOnClick = onNavigationBackClick
                )
            }
        ) { paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BentoTheme.materialColor.screenBackground)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                ScreenContent(
                    activity = activity,
                    navigator = myPortalNavigator,
                    ticketsViewModel = ticketsViewModel,
                    myPortalNavigator = myPortalNavigator,
                    userCatalog = userCatalog,
                    myPortalPreferences = myPortalPreferences,
                    composableResources = composableResources,
                    open = open
                )
            }
        }
    } else {
        // No Scaffold here, so no system bar padding is applied to this column by this code.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            BtoNavigationBar(
                title = stringResource(id = R.string.tickets_navigation_title),
                titleFontStyle = BentoTheme.materialFontStyle.titleExtraLarge,
                backIconOnClick = onNavigationBackClick,
                windowInsets = WindowInsets(0, 0, 0, 0)
            )

            // The same navigator instance is passed both as navigator, used for login, and as
            // myPortalNavigator, used for event navigation.
            ScreenContent(
                activity = activity,
                navigator = myPortalNavigator,
                ticketsViewModel = ticketsViewModel,
                myPortalNavigator = myPortalNavigator,
                userCatalog = userCatalog,
                myPortalPreferences = myPortalPreferences,
                composableResources = composableResources,
                open = open
            )
        }
    }
}

@Composable
private fun ScreenContent(
    activity: Activity,
    navigator: MyPortalNavigator,
    ticketsViewModel: TicketsViewModel,
    myPortalNavigator: MyPortalNavigator,
    userCatalog: UserCatalog,
    myPortalPreferences: MyPortalPreferences,
    composableResources: MyPortalComposableResources,
    open: ScreenToOpen?,
) {
    val context = LocalContext.current

    // observeAsState starts from the LiveData's current value, which can be null before the first
    // emission, and in that case nothing is drawn until a state arrives.
    val state = ticketsViewModel.state.observeAsState().value ?: return

    //Init tab depending on open
    var initialTab = 0
    // Tab 1 is the My Tickets tab, the second item of tabsItems in SuccessScreen; every other open
    // value leaves the events list, tab 0, selected first.
    if (MyPortalScreenToOpenUtils.isMyTicketsScreen(open)) {
        initialTab = 1
    }

    when (state) {
        is TicketsViewModel.State.Error ->
            ErrorScreen(throwable = state.error) {
                // Retrying asks the view model to load again, which should move the state back
                // through the branches below.
                ticketsViewModel.reload()
            }

        TicketsViewModel.State.Loading ->
            LoadingScreen()

        TicketsViewModel.State.LoginRequired ->
            LoginRequired(
                title = stringResource(R.string.tickets_login_screen_title),
                subtitle = stringResource(R.string.tickets_login_screen_message),
                onLoginButtonClick = {
                    navigator.navigateToLogin(context)
                }
            )

        // NoBooking shows an empty state with no action, unlike Error and LoginRequired.
        TicketsViewModel.State.NoBooking ->
            EmptyScreen(
                title = stringResource(id = R.string.tickets_no_active_booking),
                image = composableResources.ImageEmptyStateScreen(),
                modifier = Modifier.fillMaxSize()
            )

        is TicketsViewModel.State.Success -> {
            // The key joins the class name with the booking number, so each booking gets its own
            // instance in the ViewModelStore; for booking 123 the key ends in
            // "EventsListViewModel123", and a change to booking 456 creates a new view model
            // instead of reusing the old one.
            val eventsListViewModel: EventsListViewModel =
                viewModel(key = EventsListViewModel::class.java.canonicalName + state.bookingNumber,
                    factory = EventsListViewModelFactory(
                        context = context,
                        bookingNumber = state.bookingNumber
                    )
                )
            // Uses the same key scheme as above, but its factory takes the application and the
            // preferences instead of a context.
            val myTicketsViewModel: MyTicketsViewModel =
                viewModel(key = MyTicketsViewModel::class.java.canonicalName + state.bookingNumber,
                    factory = MyTicketsViewModelFactory(
                        application = activity.application,
                        bookingNumber = state.bookingNumber,
                        preferences = myPortalPreferences
                    )
                )
            SuccessScreen(
                activity = activity,
                eventsListViewModel = eventsListViewModel,
                myTicketsViewModel = myTicketsViewModel,
                myPortalNavigator = myPortalNavigator,
                userCatalog = userCatalog,
                isUserSelfMainBooker = state.isUserSelfMainBooker,
                initialTab = initialTab
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SuccessScreen(
    activity: Activity,
    eventsListViewModel: EventsListViewModel,
    myTicketsViewModel: MyTicketsViewModel,
    myPortalNavigator: MyPortalNavigator,
    userCatalog: UserCatalog,
    isUserSelfMainBooker: Boolean?,
    initialTab: Int
) {

    // Two pages, matching the two tab items; this state is not handed to BtoTabView, so its
    // current page is the initial page here and is only read by the launched effect below.
    val pagerState = rememberPagerState(initialPage = initialTab, pageCount = { 2 })
    // List order fixes the tab indices: 0 is the events list and 1 is My Tickets, which initialTab
    // and onTabChangedAnalytics both rely on.
    val tabsItems = listOf(
        BtoTabViewItem(
            title = stringResource(id = R.string.tickets_event_list_title),
            screen = {
                EventsListScreen(
                    userCatalog = userCatalog,
                    openEventDetail = { event, publicationCode, bookingNumber ->
                        openEventDetail(
                            context = activity,
                            myPortalNavigator = myPortalNavigator,
                            event = event,
                            publicationCode = publicationCode,
                            bookingNumber = bookingNumber
                        )
                    },
                    viewModel = eventsListViewModel
                )
            }
        ),
        BtoTabViewItem(
            title = stringResource(id = R.string.tickets_my_tickets_title),
            screen = {
                MyTicketsScreen(
                    userCatalog = userCatalog,
                    openEventTicketsDetail = { event, publicationCode ->
                        openEventTicketsDetail(
                            context = activity,
                            myPortalNavigator = myPortalNavigator,
                            event = event,
                            publicationCode = publicationCode
                        )
                    },
                    viewModel = myTicketsViewModel
                )
            }
        )
    )

    // BtoTabView calls this with the newly selected index; selecting My Tickets also asks its view
    // model to refresh in the background, and indices other than 0 and 1 do nothing.
    val onTabChangedAnalytics: (index: Int) -> Unit = {
        when (it) {
            0 -> {
                trackEventsScreenVisited(isUserSelfMainBooker)
            }
            1 -> {
                myTicketsViewModel.refreshInBackground()
                trackMyTicketsScreenVisited()
            }
        }
    }

    BtoTabView(
        items = tabsItems,
        initialTab = initialTab,
        onTabChanged = onTabChangedAnalytics
    )

    // Keyed on Unit, this runs once when SuccessScreen enters composition and reports the starting
    // tab, so opening straight into My Tickets also triggers its refresh and analytics.
    LaunchedEffect(key1 = Unit) {
        onTabChangedAnalytics(pagerState.currentPage)
    }
}

private fun trackEventsScreenVisited(isUserSelfMainBooker: Boolean?) {
    // The booker flag becomes the analytics user type: true gives "Main Booker", false gives
    // "Participant", and null passes no type.
    val userSelfType = when (isUserSelfMainBooker) {
        true -> "Main Booker"
        false -> "Participant"
        null -> null
    }
    SundioAnalytics.trackScreenVisited("ListEvents", userSelfType)
}

private fun trackMyTicketsScreenVisited() {
    SundioAnalytics.trackScreenVisited("MyTickets")
}

/**
 * Logs the selection in the events list as an analytics event before opening the event detail, so
 * the event is recorded even when navigation starts a new screen.
 */
internal fun openEventDetail(
    context: Context,
    myPortalNavigator: MyPortalNavigator,
    event: TicketingEvent,
    publicationCode: String,
    bookingNumber: Long
) {
    // The item id and name come from the event, the same values later passed to the navigator.
    SundioAnalytics.trackSelectItem(
        itemListId = "EventsList",
        item = SelectItemItem(itemId = event.id, itemName = event.name)
    )
    myPortalNavigator.navigateToTicketingEventDetail(
        viewContext = context,
        publicationCode = publicationCode,
        bookingNumber = bookingNumber,
        eventName = event.name,
        eventId = event.id
    )
}

/**
 * Opens the tickets of one event; unlike openEventDetail it sends no select-item analytics and
 * passes no booking number.
 */
internal fun openEventTicketsDetail(
    context: Context,
    myPortalNavigator: MyPortalNavigator,
    event: TicketingEvent,
    publicationCode: String
) {
    myPortalNavigator.navigateToTicketingEventTicketsDetail(
        context,
        eventName = event.name,
        publicationCode = publicationCode,
        eventId = event.id
    )
}
