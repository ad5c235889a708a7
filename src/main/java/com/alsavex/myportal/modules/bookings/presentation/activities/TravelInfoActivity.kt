/*
 * Shows the travel details of one booking: the activity reads the booking number from its launch
 * intent, hands it to a view model factory, and renders the view model's state with Compose.
 * Error, loading and success states each get their own screen. A success state is split by
 * transport type into flight tabs, bus tabs or a plain empty screen for own transport. Each tab
 * builds cards from decorator objects that turn flights, buses, transfers and participants into
 * display strings, and only rows whose text is not blank are drawn. Clicks on check-in or a
 * pick-up point travel back up as callbacks to ScreenContent, which logs an analytics event before
 * opening the link or the map, and every analytics call re-reads the booking number extra set by
 * getCallingIntent.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.TravelInfoViewModelFactory
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantAgeCategory
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantPhone
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBus
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceBusTransfer
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlightLuggage
import com.alsavex.myportal.modules.bookings.presentation.decorators.BusDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.FlightDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.FlightDecoratorNoCheckIn
import com.alsavex.myportal.modules.bookings.presentation.decorators.ParticipantDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.TransferDecorator
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoCard
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.EmptyScreen
import com.welriria.bento.components.tabView.BtoTabView
import com.welriria.bento.components.tabView.BtoTabViewItem
import com.welriria.core.extensions.addHours
import com.welriria.core.utils.DateUtils
import java.util.Date

/**
 * The composables are member functions of the activity, which lets them call the private tracking
 * methods and the activity's getString without the activity being passed down the tree.
 */
class TravelInfoActivity : BaseActivity() {
    /**
     * Resolved from the DI container by tag on first access; the tag must match the binding's tag
     * or that access fails. Only its current locale is used, read in TravelInfoContent and passed
     * down to the decorators.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    /**
     * Used only by the check-in callback in ScreenContent to open the check-in link in the in-app
     * browser.
     */
    private val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    /**
     * Supplies the empty-state image used by the own-transport screen.
     */
    private val composableResources: MyPortalComposableResources by instance(tag = "DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES")

    /**
     * Built on first use with this activity as its context; SuccessScreen asks it for the check-in
     * link and the transfers flag of the current publication code.
     */
    private val bookingsConfigurations by lazy { BookingsConfigurations(this@TravelInfoActivity) }

    /**
     * The factory lambda runs only when viewModel is first read, which is during the first
     * composition after setContent, so the intent extras must already hold the booking number by
     * then or retrieveBookingNumber throws. The view model store keeps the instance across
     * configuration changes, so the factory is not called again on rotation.
     */
    private val viewModel: TravelInfoViewModel by viewModels {
        TravelInfoViewModelFactory(
            application = application,
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * Only installs the Compose content; no view model call is made here, and the view model is
     * created by the first composition that reads it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BentoTheme {
                TravelInfoContent(activity = this)
            }
        }
    }

    public override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this activity from any other screen logs another
        // screen visit, not only the first opening.
        trackScreenVisited()
    }

    // region private methods

    private fun retrieveBookingNumber(): Long = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    // region analytics events

    private fun trackScreenVisited() {
        // The second argument is always null here; the booking number is read again from the
        // intent extras for each event, so a missing extra throws at this point as well.
        SundioAnalytics.trackScreenVisited(
            SCREEN_NAME,
            null,
            retrieveBookingNumber()
        )
    }

    /**
     * Logs which direction's tab became visible; it is reached through trackDirection in
     * SuccessScreen.
     */
    private fun trackTabShown(travelDirection: TravelDirection) {
        // The when covers both enum values without an else, so adding a direction fails to compile
        // until it gets an event name here.
        val showEventName = when (travelDirection) {
            TravelDirection.INBOUND -> "TravelInboundInfo"
            TravelDirection.OUTBOUND -> "TravelOutboundInfo"
        }
        // Show events carry only the identifier and the booking number, with no publication code,
        // unlike the two open-action events below.
        SundioAnalytics.trackShowEvent(
            identifier = showEventName,
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * Called from the check-in callback in ScreenContent just before the in-app browser opens,
     * with the publication code of the success state being shown.
     */
    private fun trackOnlineCheckInOpen(publicationCode: String) {
        SundioAnalytics.trackOpenAction(
            identifier = "FlightOnlineCheckIn",
            publicationCode = publicationCode,
            bookingNumber = retrieveBookingNumber()
        )
    }

    /**
     * Called from the pick-up callback in ScreenContent just before the map is opened, with the
     * same publication code as the check-in event.
     */
    private fun trackTransferFromAgenciesPickUpLocationOpen(publicationCode: String) {
        SundioAnalytics.trackOpenAction(
            identifier = "TransferFromAgenciesShowPickUpLocation",
            publicationCode = publicationCode,
            bookingNumber = retrieveBookingNumber()
        )
    }

    // endregion

    // endregion

    /**
     * The whole screen, with the dependencies this activity resolved.
     */
    @Composable
    private fun TravelInfoContent(activity: TravelInfoActivity) {
        // ScreenContent is invoked on the activity argument, which setContent passes as this same
        // activity; the locale is read from the user catalog each time this function recomposes.
        activity.ScreenContent(
            navigator = myPortalNavigator,
            activityViewModel = viewModel,
            configurations = bookingsConfigurations,
            locale = userCatalog.currentLocale,
            resources = composableResources,
        )
    }

    /**
     * Observes the view model state and picks one screen per state. The callbacks built here close
     * over the success value, so the analytics event they log carries the publication code of the
     * state that was on screen when the user clicked.
     */
    @Composable
    private fun ScreenContent(
        navigator: MyPortalNavigator,
        activityViewModel: TravelInfoViewModel,
        configurations: BookingsConfigurations,
        locale: Locale,
        resources: MyPortalComposableResources
    ) {
        // observeAsState starts from the LiveData's current value, which is null until the view
        // model posts one; the let below then draws nothing at all, not even the loading screen.
        val state = activityViewModel.state.observeAsState()

        state.value?.let { stateValue ->
            when (stateValue) {
                is TravelInfoViewModel.State.Error -> {
                    // Reload goes straight to the view model; the new loading, error or success
                    // state comes back through the same LiveData and replaces this screen.
                    ErrorScreen(
                        throwable = stateValue.error,
                        onReloadClick = { activityViewModel.reload() },
                    )
                }

                // Loading is matched by equality as a single object while Error and Success are
                // matched by type; any state not listed falls to the else branch and draws
                // nothing.
                TravelInfoViewModel.State.Loading -> LoadingScreen()
                is TravelInfoViewModel.State.Success -> SuccessScreen(
                    success = stateValue,
                    configurations = configurations,
                    locale = locale,
                    resources = resources,
                    onPickUpLocationClicked = { pickUpPointName, pickUpPointLat, pickUpPointLong ->
                        trackTransferFromAgenciesPickUpLocationOpen(stateValue.publicationCode)
                        IntentUtils.openMaps(
                            context = this@TravelInfoActivity,
                            label = pickUpPointName,
                            latitude = pickUpPointLat,
                            longitude = pickUpPointLong
                        )
                    },
                    onCheckInClicked = { link ->
                        trackOnlineCheckInOpen(stateValue.publicationCode)
                        navigator.navigateToInAppBrowser(this@TravelInfoActivity, link)
                    },
                )

                else -> Unit
            }
        }
    }

    /**
     * Resolves the per-publication settings on each composition and routes on transport type.
     * trackDirection is a local function passed by reference to both tabbed screens, so flight and
     * bus tabs share one index-to-direction mapping.
     */
    @Composable
    private fun SuccessScreen(
        success: TravelInfoViewModel.State.Success,
        configurations: BookingsConfigurations,
        locale: Locale,
        resources: MyPortalComposableResources,
        onPickUpLocationClicked: (String, Double, Double) -> Unit,
        onCheckInClicked: (link: String) -> Unit,
    ) {
        val transport = success.transport
        // May be null; a null or blank link selects FlightDecoratorNoCheckIn and hides the whole
        // check-in section in FlightInfoItem.
        val transaviaCheckInLink = configurations.getTransaviaCheckInLink(success.publicationCode)
        // Does not decide whether the transfer card appears, which depends on
        // success.transferAvailable; it only chooses which explanation text the card receives as
        // its empty message.
        val transfersFromAgenciesEnabled =
            configurations.getTransfersFromAgenciesEnabled(success.publicationCode)
        // The mapping follows the tab order built below: index 0 is outbound and index 1 inbound,
        // and any other index is ignored. Reordering the tabs in SuccessScreenFlight or
        // SuccessScreenBus without changing this would log the wrong direction.
        fun trackDirection(pageIndex: Int) {
            when (pageIndex) {
                0 -> trackTabShown(TravelDirection.OUTBOUND)
                1 -> trackTabShown(TravelDirection.INBOUND)
            }
        }
        // Transport values other than the three handled here fall to the else branch and leave the
        // screen blank.
        when (transport) {
            Booking.Transport.FLIGHT ->
                SuccessScreenFlight(
                    success,
                    locale,
                    transaviaCheckInLink,
                    transfersFromAgenciesEnabled,
                    ::trackDirection,
                    onPickUpLocationClicked,
                    onCheckInClicked,
                )
            // Bus bookings get neither the check-in link nor the transfer flag or callbacks; only
            // the tab tracking is passed on.
            Booking.Transport.BUS ->
                SuccessScreenBus(success, locale, ::trackDirection)
            // Own transport shows only a generic not-available empty screen, using the shared
            // empty-state image from the injected resources.
            Booking.Transport.OWN_TRANSPORT ->
                SuccessScreenOwnTransport(resources)
            else -> Unit
        }
    }

    /**
     * Two tabs built from the same tab composable, differing only in the direction argument;
     * initialTab 0 makes the outbound tab the one shown first.
     */
    @Composable
    private fun SuccessScreenFlight(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        transaviaCheckInLink: String?,
        transfersFromAgenciesEnabled: Boolean,
        onTabChanged: (Int) -> Unit,
        onPickUpLocationClicked: (String, Double, Double) -> Unit,
        onCheckInClicked: (link: String) -> Unit,
    ) {
        // The order of items in this list defines the page indices that trackDirection turns into
        // directions.
        BtoTabView(
            listOf(
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_flight_outbound_tab_title),
                ) {
                    SuccessScreenFlightsTab(
                        success,
                        locale,
                        transaviaCheckInLink,
                        transfersFromAgenciesEnabled,
                        TravelDirection.OUTBOUND,
                        onPickUpLocationClicked,
                        onCheckInClicked,
                    )
                },
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_flight_inbound_tab_title),
                ) {
                    SuccessScreenFlightsTab(
                        success,
                        locale,
                        transaviaCheckInLink,
                        transfersFromAgenciesEnabled,
                        TravelDirection.INBOUND,
                        onPickUpLocationClicked,
                        onCheckInClicked,
                    )
                },
            ),
            initialTab = 0,
            onTabChanged = { newIndex: Int ->
                onTabChanged(newIndex)
            },
        )
        // Report the initially shown tab once.
        LaunchedEffect(Unit) {
            // The Unit key makes the effect run once when this screen enters composition, not on
            // every recomposition; index 0 reaches trackDirection and is logged as an outbound
            // view.
            onTabChanged(0)
        }
    }

    /**
     * Bus counterpart of SuccessScreenFlight, with no check-in link, transfer flag or click
     * callbacks.
     */
    @Composable
    private fun SuccessScreenBus(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        onTabChanged: (Int) -> Unit,
    ) {
        BtoTabView(
            listOf(
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_bus_outbound_tab_title),
                ) {
                    SuccessScreenBusTab(
                        success,
                        locale,
                        TravelDirection.OUTBOUND,
                    )
                },
                BtoTabViewItem(
                    stringResource(R.string.bookings_travel_info_bus_inbound_tab_title),
                ) {
                    SuccessScreenBusTab(
                        success,
                        locale,
                        TravelDirection.INBOUND,
                    )
                },
            ),
            initialTab = 0,
            onTabChanged = { newIndex: Int ->
                onTabChanged(newIndex)
            },
        )
        // Report the initially shown tab once.
        LaunchedEffect(Unit) {
            // Uses the same page index as the flight tabs, so the first bus tab is also tracked as
            // an outbound view.
            onTabChanged(0)
        }
    }

    @Composable
    private fun SuccessScreenOwnTransport(resources: MyPortalComposableResources) {
        EmptyScreen(
            title = stringResource(id = com.alsavex.myportal.R.string.generic_error_not_available_title),
            image = resources.ImageEmptyStateScreen(),
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Picks the bus list and the empty text for one direction and renders them in a single
     * scrollable card.
     */
    @Composable
    private fun SuccessScreenBusTab(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        direction: TravelDirection,
    ) {
        val buses = when (direction) {
            TravelDirection.OUTBOUND -> success.outboundBuses
            TravelDirection.INBOUND -> success.inboundBuses
        }

        val emptyMessage = when (direction) {
            TravelDirection.OUTBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_outbound_buses_empty_message)
            TravelDirection.INBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_inbound_buses_empty_message)
        }

        // Scrolls vertically and pads its content by the medium spacing token, the same layout the
        // flight tab uses.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(BentoTheme.foundationSpacing.m),
        ) {
            BusTransportCard(
                buses = buses,
                emptyMessage = emptyMessage,
                locale = locale,
            )
        }
    }

    /**
     * Builds one direction's flight tab: deduplicated flights, that direction's bus transfers and
     * the texts for empty cards, then lays the cards out in an order that depends on the
     * direction.
     */
    @Composable
    private fun SuccessScreenFlightsTab(
        success: TravelInfoViewModel.State.Success,
        locale: Locale,
        checkInLink: String?,
        transferFromAgencyEnabled: Boolean,
        direction: TravelDirection,
        onPickUpLocationClicked: (String, Double, Double) -> Unit,
        onCheckInClicked: (String) -> Unit,
    ) {
        // today comes from the state, not from the device clock, so the check-in text and button
        // depend on the date the view model supplied.
        val today = success.today
        val transferAvailable = success.transferAvailable
        // This raw list may hold the same flight more than once; distinctBy below keeps only the
        // first entry for each flight number, departure code and arrival code, so two entries of
        // flight AB1 from A to B and one of AB1 from B to A leave two flights.
        val flights = when (direction) {
            TravelDirection.OUTBOUND -> success.outboundFlights
            TravelDirection.INBOUND -> success.inboundFlights
        }
        // Removing duplications so that the UI doesn't show the same flight twice.
        val filteredFlights =
            flights.distinctBy { Triple(it.flightNumber, it.departureAirportCode, it.arrivalAirportCode) }

        val emptyMessage = when (direction) {
            TravelDirection.OUTBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_outbound_flights_empty_message)
            TravelDirection.INBOUND -> getString(com.alsavex.myportal.R.string.bookings_travel_info_inbound_flights_empty_message)
        }

        // Transfers are taken for the same direction as the flights, so each tab only shows the
        // transfers of its own leg.
        val busTransfers = when (direction) {
            TravelDirection.OUTBOUND -> success.outboundBusTransfers
            TravelDirection.INBOUND -> success.inboundBusTransfers
        }

        val transferCardStillNotAvailableExplanation = when (direction) {
            TravelDirection.OUTBOUND -> stringResource(id = com.alsavex.myportal.R.string.bookings_travel_info_transfer_card_outbound_still_not_available_explanation)
            TravelDirection.INBOUND -> stringResource(id = com.alsavex.myportal.R.string.bookings_travel_info_transfer_card_inbound_still_not_available_explanation)
        }
        val transferCardUnavailableGenericExplanation =
            getString(com.alsavex.myportal.R.string.bookings_travel_info_transfer_card_unavailable_generic_explanation)

        // When transfers from agencies are enabled for the publication, the direction-specific
        // text is used; otherwise the single generic text is shared by both tabs.
        val transferCardNotAvailableExplanation =
            if (transferFromAgencyEnabled) {
                transferCardStillNotAvailableExplanation
            } else {
                transferCardUnavailableGenericExplanation
            }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(BentoTheme.foundationSpacing.m),
        ) {
            // Outbound shows the flight card first and the transfer card below it, while inbound
            // puts the transfer card first. The spacer between the two cards sits on whichever
            // side the transfer card is, so no gap remains when the transfer card is hidden.
            when (direction) {
                TravelDirection.OUTBOUND -> {
                    FlightsTransportCard(
                        flights = filteredFlights,
                        today = today,
                        emptyMessage = emptyMessage,
                        locale = locale,
                        checkInLink = checkInLink,
                        onCheckInClicked = onCheckInClicked,
                    )

                    // A false transferAvailable removes the transfer card entirely; when it is
                    // true but the list is empty, the card still appears and gets the chosen
                    // explanation as its empty message.
                    if (transferAvailable) {
                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

                        TransferFromAgenciesCard(
                            transfers = busTransfers,
                            emptyMessage = transferCardNotAvailableExplanation,
                            locale = locale,
                            onPickUpLocationClicked = onPickUpLocationClicked,
                        )
                    }
                }
                TravelDirection.INBOUND -> {
                    if (transferAvailable) {
                        TransferFromAgenciesCard(
                            transfers = busTransfers,
                            emptyMessage = transferCardNotAvailableExplanation,
                            locale = locale,
                            onPickUpLocationClicked = onPickUpLocationClicked,
                        )

                        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    }

                    // The flight card is always drawn, including when the filtered list is empty,
                    // in which case it shows the direction's empty message.
                    FlightsTransportCard(
                        flights = filteredFlights,
                        today = today,
                        emptyMessage = emptyMessage,
                        locale = locale,
                        checkInLink = checkInLink,
                        onCheckInClicked = onCheckInClicked,
                    )
                }
            }
        }
    }

    /**
     * One card for all buses of a direction, with the bus icon in its title bar.
     */
    @Composable
    private fun BusTransportCard(buses: List<ServiceBus>, emptyMessage: String, locale: Locale) {
        BtoCard(
            title = stringResource(R.string.bookings_travel_info_bus_card_title),
            trailingIcon = {
                Icon(
                    imageVector = BentoTheme.materialIcon.busRight,
                    contentDescription = null
                )
            }
        ) {
            // An empty list shows the direction's empty text across the card's full width instead
            // of any bus items.
            if (buses.isNullOrEmpty()) {
                Text(
                    text = emptyMessage,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // Spacers go only between items and not before the first, so three buses give two
                // gaps.
                buses.forEachIndexed { index, bus ->
                    if (index > 0) Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    BusInfoItem(bus = bus, locale = locale)
                }
            }
        }
    }

    /**
     * Renders one bus leg from the strings of BusDecorator. Every row appears only when its text
     * is not blank, and the spacer before each location or time row sits inside the same condition
     * so hidden rows leave no gap.
     */
    @Composable
    internal fun BusInfoItem(bus: ServiceBus, locale: Locale) {
        val context = LocalContext.current
        val decorator = BusDecorator(context, locale, bus)

        // Declared as var because the capitalised copy replaces it; the emptiness check only skips
        // replaceFirstChar, which would return the empty string unchanged anyway.
        var bookingDate = decorator.date
        if (bookingDate.isNotEmpty()) {
            // Capitalize the first letter of the date
            bookingDate = bookingDate.replaceFirstChar { character ->
                if (character.isLowerCase()) character.titlecase(Locale.getDefault())
                else character.toString()
            }
        }
        // isNotBlank also hides a date made only of spaces, which the emptiness check above lets
        // through to replaceFirstChar.
        if (bookingDate.isNotBlank()) BtoText(
            text = bookingDate,
            style = BentoTheme.materialFontStyle.label,
        )

        // Drawn right under the date with no spacer, so the two label lines read as one heading.
        val cities = decorator.cities
        if (cities.isNotBlank()) BtoText(
            text = cities,
            style = BentoTheme.materialFontStyle.label,
        )

        // From here on each row adds its own medium spacer before it, keeping the gaps consistent
        // whichever rows are hidden.
        val departureLocation = decorator.departureLocation
        if (departureLocation.isNotBlank()) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.pin,
                title = stringResource(R.string.bookings_travel_info_bus_card_departure_location_title),
            ) {
                Text(departureLocation)
            }
        }

        val departureTime = decorator.departureTime
        if (departureTime.isNotBlank()) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.clock,
                title = stringResource(R.string.bookings_travel_info_bus_card_departure_time_title),
            ) {
                Text(departureTime)
            }
        }

        // Departure and arrival locations share the pin icon and differ only in their titles.
        val arrivalLocation = decorator.arrivalLocation
        if (arrivalLocation.isNotBlank()) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.pin,
                title = stringResource(R.string.bookings_travel_info_bus_card_arrival_location_title),
            ) {
                Text(arrivalLocation)
            }
        }
    }

    /**
     * Public counterpart of BusTransportCard for flights; besides the list and the empty text it
     * passes today, the check-in link and the check-in callback on to every item.
     */
    @Composable
    fun FlightsTransportCard(
        flights: List<ServiceFlight>,
        today: Date,
        emptyMessage: String,
        locale: Locale,
        checkInLink: String?,
        onCheckInClicked: (String) -> Unit,
    ) {
        BtoCard(
            title = stringResource(R.string.bookings_travel_info_flight_card_title),
            trailingIcon = {
                Icon(
                    imageVector = BentoTheme.materialIcon.airplaneRight,
                    contentDescription = null
                )
            }
        ) {
            // With no flights the card shows only the empty message; otherwise one item per flight
            // with a medium spacer between items.
            if (flights.isNullOrEmpty()) {
                Text(
                    text = emptyMessage,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                flights.forEachIndexed { index, flight ->
                    if (index > 0) Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    FlightInfoItem(
                        flight = flight,
                        today = today,
                        locale = locale,
                        checkInLink = checkInLink,
                        onCheckInClicked = onCheckInClicked
                    )
                }
            }
        }
    }

    /**
     * Renders one flight in a fixed order: heading, airports, flight number block, times, remarks,
     * an optional check-in section, an optional reservation number section and the baggage
     * section, which is always drawn.
     */
    @Composable
    internal fun FlightInfoItem(
        flight: ServiceFlight,
        today: Date,
        locale: Locale,
        checkInLink: String?,
        onCheckInClicked: (String) -> Unit,
    ) {
        val context = LocalContext.current
        // A null or blank link selects the no-check-in decorator; both decorators are read below
        // through the same members, so any member added here must exist on both.
        val decorator = if (checkInLink.isNullOrBlank()) {
            FlightDecoratorNoCheckIn(context, locale, flight)
        } else {
            FlightDecorator(context, locale, flight)
        }

        // The first character is title-cased with the device's default locale rather than the
        // locale argument, so a heading such as tuesday becomes Tuesday; an empty string passes
        // through unchanged and is hidden by the blank check below.
        val flightTitle = decorator.date.let {
            it.replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else {
                    it.toString()
                }
            }
        }
        if (flightTitle.isNotBlank()) {
            BtoText(
                text = flightTitle,
                style = BentoTheme.materialFontStyle.label,
            )
        }
        val airports = decorator.airports
        if (airports.isNotBlank()) {
            BtoText(
                text = airports,
                style = BentoTheme.materialFontStyle.label,
            )
        }
        // The flight number block is drawn unconditionally, even when the heading and airports
        // rows were hidden; inside it the airports text comes first and the flight number second.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        ItemWithIcon(
            icon = BentoTheme.materialIcon.ticketFlight,
            title = stringResource(R.string.bookings_travel_info_flight_card_flight_number_title),
        ) {
            BtoText(
                text = decorator.airports,
                style = BentoTheme.materialFontStyle.body,
            )
            BtoText(
                text = decorator.flightNumber,
                style = BentoTheme.materialFontStyle.body,
            )
        }

        // takeIf turns a blank time into null, so let skips both the spacer and the row together.
        decorator.departureTime.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.airplaneDeparture,
                title = stringResource(R.string.bookings_travel_info_flight_card_departure_time_title),
            ) {
                BtoText(
                    text = it,
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
        decorator.arrivalTime.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.airplaneArrival,
                title = stringResource(R.string.bookings_travel_info_flight_card_arrival_time_title),
            ) {
                BtoText(
                    text = it,
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
        // Remarks come straight from the flight rather than the decorator; null and blank values
        // both skip the row.
        flight.remarks?.takeIf { it.isNotBlank() }?.let {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.chatBubble,
                title = stringResource(R.string.bookings_travel_info_flight_card_remarks_title),
            ) {
                BtoText(
                    text = it,
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }

        // The check-in section needs both a non-blank link and isInformationAvailable; the
        // check-in text is computed relative to today from the state.
        if (!checkInLink.isNullOrBlank() && flight.isInformationAvailable) {
            DividerItem()
            val checkInText = decorator.getCheckInText(today)
            BtoText(
                text = stringResource(R.string.bookings_travel_info_flight_card_check_in_title),
                style = BentoTheme.materialFontStyle.label,
            )
            BtoText(
                text = checkInText,
                style = BentoTheme.materialFontStyle.body,
            )
            // The decorator decides from today whether the button appears, so the section can show
            // its text without a button.
            if (decorator.showCheckInButton(today)) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
                // The click passes the same link that enabled this section; ScreenContent logs the
                // check-in event and opens the link in the in-app browser.
                BtoButton(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    text = stringResource(R.string.bookings_travel_info_flight_card_check_in_button),
                    onClick = { onCheckInClicked(checkInLink) },
                    colors = BentoTheme.componentsParams.btoButton().secondaryGreyColors,
                )
            }
        }
        // A blank reservation number hides the whole section, divider included; otherwise the
        // number is inserted into the formatted title string.
        decorator.supplierReservationNumber.also {
            if (it.isNotBlank()) {
                DividerItem()
                BtoText(
                    text = stringResource(
                        R.string.bookings_travel_info_flight_card_pnr_title,
                        it,
                    ),
                    style = BentoTheme.materialFontStyle.label,
                )
                BtoText(
                    text = stringResource(R.string.bookings_travel_info_flight_card_pnr_info),
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
        // The baggage section always appears, separated from what is above by a divider.
        DividerItem()
        BtoText(
            text = stringResource(R.string.bookings_travel_info_flight_card_baggage_information_title),
            style = BentoTheme.materialFontStyle.label,
        )
        val baggage = decorator.getAllLuggageByParticipant()
        // all() is true for an empty map, so a flight whose decorator returns no participants also
        // shows the no-baggage text. Otherwise every participant gets a row, including one whose
        // own list is empty.
        if (baggage.values.all { it.isEmpty() }) {
            BtoText(
                text = stringResource(R.string.bookings_travel_info_flight_card_no_baggage_booked),
                style = BentoTheme.materialFontStyle.body,
            )
        } else {
            BtoText(
                text = stringResource(R.string.bookings_travel_info_flight_card_baggage_information_subtitle),
                style = BentoTheme.materialFontStyle.body,
            )
            // Rows follow the map's iteration order; each is titled with the participant's full
            // name from ParticipantDecorator and lists the entries joined by plus signs, so two
            // entries A and B read A + B.
            baggage.forEach { (participant, luggageList) ->
                ParticipantDecorator(locale, participant).also {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    ItemWithIcon(
                        icon = BentoTheme.materialIcon.person,
                        title = it.fullName,
                    ) {
                        BtoText(
                            text = luggageList.joinToString(separator = " + "),
                            style = BentoTheme.materialFontStyle.body,
                        )
                    }
                }
            }
        }
    }

    /**
     * The title bar icon depends on the transfer types. The body comes from
     * TransferFromAgenciesCardContent, whose returned composable is invoked right away inside the
     * content slot, with this activity passed as its activity argument.
     */
    @Composable
    private fun TransferFromAgenciesCard(
        transfers: List<ServiceBusTransfer>,
        emptyMessage: String,
        locale: Locale,
        onPickUpLocationClicked: (pickUpLocationName: String, latitude: Double, longitude: Double) -> Unit
    ) {
        BtoCard(
            title = stringResource(id = R.string.bookings_travel_info_transfer_card_title),
            trailingIcon = {
                TransferFromAgenciesCardIcon(transfers = transfers)
            },
            content = { TransferFromAgenciesCardContent(
                transfers = transfers,
                emptyMessage = emptyMessage,
                activity = this,
                locale = locale,
                onPickUpLocationClicked = onPickUpLocationClicked
            )() }
        )
    }

    @Composable
    private fun TransferFromAgenciesCardIcon(transfers: List<ServiceBusTransfer>) {
        // The car icon is shown only when every transfer is private
        val icon = if (transfers.isNotEmpty() && transfers.all { it.transferType == ServiceBusTransfer.TransferType.PRIVATE })
            // The isNotEmpty check matters because all() is true for an empty list; without it a
            // direction with no transfers would get the car icon rather than the bus icon.
            BentoTheme.materialIcon.carSide else BentoTheme.materialIcon.busRight
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.size(BentoTheme.foundationIconSize.medium),
            tint = BentoTheme.materialColor.iconPrimary
        )
    }

    /**
     * Renders one transfer: date and time, location, remarks, a cancellation notice, the map
     * button and participants. A cancelled transfer still shows its date, remarks and participants
     * but hides the location and the map button.
     */
    @Composable
    internal fun TransferFromAgencyInfoItem(
        transfer: ServiceBusTransfer,
        locale: Locale,
        onPickUpLocationClicked: (pickUpLocationName: String, latitude: Double, longitude: Double) -> Unit
    ) {
        val context = LocalContext.current

        val transferDecorator = TransferDecorator(
            context,
            locale,
            transfer
        )

        // Only CANCELED counts as cancelled; every other status is treated as an active transfer.
        val isCancelled: Boolean = transfer.status == ServiceBusTransfer.Status.CANCELED

        // Capitalised the same way as the bus and flight headings, using the device's default
        // locale.
        val pickUpDate = transferDecorator.pickUpDate.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        val pickUpTime: String =  transferDecorator.pickUpTime

        // The row appears when either value is non-blank, and TransferFromAgencyInfoItemDate then
        // drops whichever one is blank. No spacer precedes this first row.
        if( pickUpDate.isNotBlank() || pickUpTime.isNotBlank() )
            ItemWithIcon(
                icon = BentoTheme.materialIcon.busFront,
                title = stringResource(R.string.bookings_travel_info_transfer_card_departure_time_title),
                content = {
                    TransferFromAgencyInfoItemDate(pickUpDate, pickUpTime)
                }
            )

        // orEmpty lets a null location go through the same blank check as an empty one.
        val pickUpLocation: String = transferDecorator.pickUpLocation.orEmpty()
        if (!isCancelled && pickUpLocation.isNotBlank()) {
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.pin,
                title = stringResource(R.string.bookings_travel_info_transfer_card_pick_up_location_title),
                content = {
                    TransferFromAgencyInfoItemLocation(pickUpLocation)
                }
            )
        }
        
        // Unlike the location, remarks are shown for cancelled transfers too.
        val remarks: String = transferDecorator.remarks
        if(remarks.isNotBlank()){
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            ItemWithIcon(
                icon = BentoTheme.materialIcon.chatBubble,
                title = stringResource(R.string.bookings_travel_info_transfer_card_remarks_title),
                content = {
                    TransferFromAgencyInfoItemRemarks(remarks)
                }
            )
        }

        // Only an extra-extra-small spacer precedes the notice, so it sits close to the row above
        // it, and it is drawn in a warning colour.
        if(isCancelled){
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
            BtoText(
                text = stringResource(R.string.bookings_travel_info_transfer_card_cancelled),
                style = BentoTheme.materialFontStyle.body,
                color = BentoTheme.foundationColor.yellow700
            )
        }

        // Both coordinates must be non-null; this check is what keeps the non-null assertions in
        // TransferFromAgencyInfoItemShowLocation from throwing. The button title is read here
        // during composition because stringResource cannot be called from inside onClick.
        if (!isCancelled && transfer.pickupLocationLatitude != null && transfer.pickupLocationLongitude != null) {
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            val buttonTitle = stringResource(R.string.bookings_travel_info_transfer_card_show_pick_up_location_label)
            BtoButton(
                text = buttonTitle,
                colors = BentoTheme.componentsParams.btoButton().secondaryGreyColors,
                modifier = Modifier.fillMaxWidth(),
                onClick = { TransferFromAgencyInfoItemShowLocation(onPickUpLocationClicked, buttonTitle, transfer) }
            )
        }

        // A null or empty participant list hides the whole section, divider included.
        transfer.participants.let{ list ->
            if(!list.isNullOrEmpty()){
                DividerItem()

                BtoText(
                    text = stringResource(R.string.bookings_travel_info_transfer_card_travel_participants_title),
                    style = BentoTheme.materialFontStyle.label
                )

                list.forEach { participant ->
                    val participantDecorator = ParticipantDecorator(
                        locale,
                        participant
                    )

                    Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
                    // Called without content, so each participant gets only the icon and name row
                    // with no indented lines below.
                    ItemWithIcon(
                        icon = BentoTheme.materialIcon.person,
                        title = participantDecorator.fullName
                    )
                }
            }
        }
    }

    /**
     * Each value goes on its own body text line; a blank value is skipped, so a transfer with only
     * a time shows one line.
     */
    @Composable
    private fun TransferFromAgencyInfoItemDate(pickUpDate: String, pickUpTime: String) {
        if (pickUpDate.isNotBlank()) BtoText(text = pickUpDate, style = BentoTheme.materialFontStyle.body)
        if (pickUpTime.isNotBlank()) BtoText(text = pickUpTime, style = BentoTheme.materialFontStyle.body)
    }

    @Composable
    private fun TransferFromAgencyInfoItemLocation(pickUpLocation: String) {
        BtoText(text = pickUpLocation, style = BentoTheme.materialFontStyle.body)
    }

    @Composable
    private fun TransferFromAgencyInfoItemRemarks(remarks: String) {
        BtoText(text = remarks, style = BentoTheme.materialFontStyle.body)
    }

    /**
     * Opens the pick-up point on the map, named after its location (or the button's title when
     * the transfer has none). Only called when both coordinates are known.
     */
    private fun TransferFromAgencyInfoItemShowLocation(
        onPickUpLocationClicked: (pickUpLocationName: String, latitude: Double, longitude: Double) -> Unit,
        buttonTitle: String,
        transfer: ServiceBusTransfer,
    ) {
        // The two non-null assertions throw if either coordinate is null, so this may only be
        // reached through the guarded button in TransferFromAgencyInfoItem.
        onPickUpLocationClicked(
            transfer.pickupLocation ?: buttonTitle,
            transfer.pickupLocationLatitude!!,
            transfer.pickupLocationLongitude!!,
        )
    }

    /**
     * A medium gap, a full-width divider and another medium gap; it separates the sections inside
     * flight and transfer items.
     */
    @Composable
    internal fun DividerItem(){
        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
        BtoDivider(modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
    }

    /**
     * Shows an icon followed by a title; optional content is placed below,
     * indented so that it lines up with the title.
     */
    @Composable
    private fun ItemWithIcon(
        icon: ImageVector,
        title: String,
        content: @Composable (() -> Unit)? = null
    ) {
        // A header row holds the icon and the title, and an optional second row holds the content.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
                )
                Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.m))
                // The title is centred vertically against the icon even though the row itself
                // aligns its children to the top.
                BtoText(
                    title,
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
            }
            if (content != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // An empty box of the icon's size plus the same spacer width as the header row
                    // pushes the content to where the title starts; changing the icon size or the
                    // spacer in one row only would misalign the two.
                    Box(Modifier.size(BentoTheme.foundationIconSize.medium))
                    Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.m))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        content()
                    }
                }
            }
        }
    }

    /**
     * Draws the transfer card with one active transfer that has coordinates, remarks and two
     * participants, so the date, location, remarks, map button and participant rows all appear.
     */
    @Composable
    private fun TransferFromAgenciesCardPreview() {
        // Two sample participants; the second has only the fields that accept null set to null, so
        // the decorator sees a sparse entry next to a complete one.
        val paxDetails = listOf(
            Participant(
                bookingNumber = 4949705,
                participantId = 54199391,
                participantType = "MainBooker",
                title = "Ms",
                firstName = "Jane",
                lastName = "test",
                ageCategory = ParticipantAgeCategory.ADULT,
                position = 0,
                birthDate = Date(),
                email = "jane.doe@mail.example",
                phoneNumbers = listOf(
                    ParticipantPhone(
                        number = "+31612345678",
                        type = ""
                    )
                ),
                bookingPriceAmount = 765.19,
                bookingPriceSymbol = "€",
                bookingPriceCode = "EUR",
                street = "auauau",
                cityName = "testville",
                houseNumber = "99",
                postalCode = "1000AA"
            ),
            Participant(
                bookingNumber = 4949705,
                participantId = 54199392,
                participantType = "Companion",
                title = "Mr",
                firstName = "Fish",
                lastName = "Soup",
                ageCategory = ParticipantAgeCategory.ADULT,
                position = 1,
                birthDate = Date(),
                email = null,
                phoneNumbers = listOf(),
                bookingPriceAmount = 751.19,
                bookingPriceSymbol = "€",
                bookingPriceCode = "EUR",
                street = null,
                cityName = null,
                houseNumber = null,
                postalCode = null
            )
        )
        // Status CREATED keeps the location and map button visible, and transfer type TRANSFER
        // makes the card use the bus icon rather than the car icon.
        val serviceBus = ServiceBusTransfer(
            bookingNumber = 4949891L,
            serviceType = "BTLTransfer",
            serviceLevel = "PerBooking",
            startDate = Date(),
            endDate = Date(),
            remarks = "I will wait for you in the hotel bar with a beer in my hand =)",
            status = ServiceBusTransfer.Status.CREATED,
            transferDirection = "D",
            transferType = ServiceBusTransfer.TransferType.TRANSFER,
            pickupLocation = "Hotel bar",
            pickupTime = Date(),
            pickupLocationLatitude = 40.12009,
            pickupLocationLongitude = 1.682841,
            position = 0,
            participants = paxDetails,
        )
        // Sample screen state; it is built but not handed to the card.
        TravelInfoViewModel.State.Success(
            "SZ",
            Date(),
            listOf(
                ServiceFlight(
                    4949705L,
                    "RMF AMS/HV00001NL",
                    "Vlucht RMF - AMS Transavia (1)",
                    "Economy",
                    "Flight",
                    "",
                    "PerBooking",
                    Date(),
                    Date(),
                    "Inbound",
                    "HV 558",
                    "RMF",
                    "Marsa Alam",
                    Date(),
                    "AMS",
                    "Amsterdam",
                    Date(),
                    false,
                    true,
                    0,
                    0,
                    false,
                    false,
                    paxDetails,
                    listOf(
                        ServiceFlightLuggage("25kg ruimbagage terugreis Transavia", paxDetails),
                        ServiceFlightLuggage("15kg ruimbagage terugreis Transavia", paxDetails)
                    ),
                    null
                )
            ),
            listOf(),
            listOf(),
            listOf(),
            true,
            listOf(serviceBus),
            listOf(),
            Booking.Transport.FLIGHT
        )
        // The click callback ignores its arguments, so the map button does nothing in this sample.
        BentoTheme {
            TransferFromAgenciesCard(
                listOf(serviceBus),
                getString(R.string.bookings_travel_info_inbound_buses_empty_message),
                Locale.UK,
                { _, _, _ -> }
            )
        }
    }

    /**
     * An empty list takes the empty-message path, and the icon falls back to the bus icon because
     * of the emptiness check in TransferFromAgenciesCardIcon.
     */
    @Composable
    private fun TransferFromAgenciesCardWithNoInfoPreview() {
        BentoTheme {
            TransferFromAgenciesCard(
                listOf(),
                getString(R.string.bookings_travel_info_inbound_buses_empty_message),
                Locale.UK,
                { _, _, _ -> }
            )
        }
    }

    /**
     * Shows a cancelled transfer next to a copy that differs only in status, so the cancelled and
     * active layouts can be compared side by side.
     */
    @Composable
    private fun TransferFromAgenciesCardWithCancelledPreview() {
        // Identical to the sample in the first transfer preview apart from its CANCELED status.
        val cancelled = ServiceBusTransfer(
            bookingNumber = 4949891L,
            serviceType = "BTLTransfer",
            serviceLevel = "PerBooking",
            startDate = Date(),
            endDate = Date(),
            remarks = "I will wait for you in the hotel bar with a beer in my hand =)",
            status = ServiceBusTransfer.Status.CANCELED,
            transferDirection = "D",
            transferType = ServiceBusTransfer.TransferType.TRANSFER,
            pickupLocation = "Hotel bar",
            pickupTime = Date(),
            pickupLocationLatitude = 40.12009,
            pickupLocationLongitude = 1.682841,
            position = 0,
            participants = listOf(
                Participant(
                    bookingNumber = 4949705,
                    participantId = 54199391,
                    participantType = "MainBooker",
                    title = "Ms",
                    firstName = "Jane",
                    lastName = "test",
                    ageCategory = ParticipantAgeCategory.ADULT,
                    position = 0,
                    birthDate = Date(),
                    email = "jane.doe@mail.example",
                    phoneNumbers = listOf(
                        ParticipantPhone(
                            number = "+31612345678",
                            type = ""
                        )
                    ),
                    bookingPriceAmount = 765.19,
                    bookingPriceSymbol = "€",
                    bookingPriceCode = "EUR",
                    street = "auauau",
                    cityName = "testville",
                    houseNumber = "99",
                    postalCode = "1000AA"
                ),
                Participant(
                    bookingNumber = 4949705,
                    participantId = 54199392,
                    participantType = "Companion",
                    title = "Mr",
                    firstName = "Fish",
                    lastName = "Soup",
                    ageCategory = ParticipantAgeCategory.ADULT,
                    position = 1,
                    birthDate = Date(),
                    email = null,
                    phoneNumbers = listOf(),
                    bookingPriceAmount = 751.19,
                    bookingPriceSymbol = "€",
                    bookingPriceCode = "EUR",
                    street = null,
                    cityName = null,
                    houseNumber = null,
                    postalCode = null
                )
            ),
        )
        // The copy with status CREATED shows the location and map button that the cancelled one
        // hides; both are of type TRANSFER, so the icon stays the bus icon.
        BentoTheme {
            TransferFromAgenciesCard(
                listOf(
                    cancelled,
                    cancelled.copy(status = ServiceBusTransfer.Status.CREATED)
                ),
                getString(R.string.bookings_travel_info_inbound_buses_empty_message),
                Locale.UK,
                { _, _, _ -> }
            )
        }
    }

    /**
     * Draws the bus card with a single bus leg so the item's heading, cities, locations and time
     * rows can be checked.
     */
    @Composable
    private fun BusTransportCardPreview() {
        val emptyMessage = stringResource(R.string.bookings_travel_info_outbound_buses_empty_message)
        // Built with positional arguments, so they must follow the ServiceBus constructor order
        // exactly.
        val busService = ServiceBus(
            4949851L,
            null,
            "BWGO4SAL2T",
            "Terugreis Skicircus",
            "Royal Class",
            "Bus",
            "PerBooking",
            Date(),
            Date(),
            listOf(
                Participant(
                    bookingNumber = 4949705,
                    participantId = 54199391,
                    participantType = "MainBooker",
                    title = "Ms",
                    firstName = "Jane",
                    lastName = "test",
                    ageCategory = ParticipantAgeCategory.ADULT,
                    position = 0,
                    birthDate = Date(),
                    email = "jane.doe@mail.example",
                    phoneNumbers = listOf(
                        ParticipantPhone(
                            number = "+31612345678",
                            type = ""
                        )
                    ),
                    bookingPriceAmount = 765.19,
                    bookingPriceSymbol = "€",
                    bookingPriceCode = "EUR",
                    street = "auauau",
                    cityName = "testville",
                    houseNumber = "99",
                    postalCode = "1000AA"
                ),
                Participant(
                    bookingNumber = 4949705,
                    participantId = 54199392,
                    participantType = "Companion",
                    title = "Mr",
                    firstName = "Fish",
                    lastName = "Soup",
                    ageCategory = ParticipantAgeCategory.ADULT,
                    position = 1,
                    birthDate = Date(),
                    email = null,
                    phoneNumbers = listOf(),
                    bookingPriceAmount = 751.19,
                    bookingPriceSymbol = "€",
                    bookingPriceCode = "EUR",
                    street = null,
                    cityName = null,
                    houseNumber = null,
                    postalCode = null
                )
            ),
            "Saalbach",
            "Saalbach parking Schattberg X-press (Glemmtaler Landesstrasse 310)",
            "Breda",
            "Breda Station Breda-Prinsenbeek International Bus Stop (Moskesweg)",
            Date(),
            Date(),
            "Inbound",
            true
        )
        // A single bus means no spacer between items is drawn.
        BentoTheme {
            BusTransportCard(
                listOf(busService),
                emptyMessage,
                Locale.UK
            )
        }
    }

    @Preview
    @Composable
    private fun FlightsTransportCardPreview() {
        // The flight times below are built relative to this value, so the check-in text and button
        // are in the same relative state whenever the preview is drawn.
        val today = DateUtils.today
        val emptyMessage = stringResource(R.string.bookings_travel_info_outbound_flights_empty_message)
        val locale = Locale.UK

        // Short participants using only named fields, relying on defaults for the rest.
        val participants = listOf(
            Participant(
                participantId = 100L,
                participantType = "MainBooker",
                title = "Ms",
                firstName = "Walter",
                lastName = "test",
                ageCategory = ParticipantAgeCategory.ADULT
            ),
            Participant(
                participantId = 101L,
                participantType = "Companion",
                title = "Mr",
                firstName = "Fish",
                lastName = "Soup",
                ageCategory = ParticipantAgeCategory.ADULT
            )
        )

        // The first participant is attached to both luggage entries and the second only to the
        // first, so the baggage rows differ between the two.
        val luggage = listOf(
            ServiceFlightLuggage("20Kg suitcase", participants),
            ServiceFlightLuggage("10Kg extra suitcase", listOf(participants.first()))
        )

        // Sample outbound flight departing tomorrow with a two hour flight time
        val serviceFlightList = listOf(
            ServiceFlight(
                100L,
                flightNumber = "HV78DA",
                departureLocalTime = today.addHours(24),
                arrivalLocalTime = today.addHours(26),
                isInformationAvailable = true,
                participants = participants,
                luggage = luggage,
                remarks = "Stopover in Girona",
                supplierReservationNumber = "P34KR"
            )
        )

        // A non-blank link selects FlightDecorator, and with isInformationAvailable true the
        // check-in section is drawn; the trailing lambda is the check-in callback and does
        // nothing.
        BentoTheme {
            FlightsTransportCard(
                serviceFlightList,
                today,
                emptyMessage,
                locale,
                "http://www.google.com/"
            ) {}
        }
    }

    companion object {
        private const val SCREEN_NAME: String = "TravelInfo"

        /**
         * The same key is written by getCallingIntent and read by retrieveBookingNumber; changing
         * it on one side only makes the screen throw on its first use of the booking number.
         */
        private const val EXTRA_BOOKING_NUMBER: String = "EXTRA_BOOKING_NUMBER"

        /**
         * Returns a TravelInfoActivity [Intent] filled with the required arguments.
         *
         * @param context Context to launch this activity.
         * @param bookingNumber Booking number to show the Travel Info.
         * @return TravelInfoActivity [Intent].
         */
        fun getCallingIntent(context: Context, bookingNumber: Long): Intent =
            Intent(context, TravelInfoActivity::class.java).apply {
                // Stored as a Long extra, matching the long lookup in retrieveBookingNumber.
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            }

        /**
         * Declaration order is not used for tab indices anywhere; trackDirection maps indices to
         * directions explicitly.
         */
        enum class TravelDirection {
            INBOUND,
            OUTBOUND
        }
    }
}
