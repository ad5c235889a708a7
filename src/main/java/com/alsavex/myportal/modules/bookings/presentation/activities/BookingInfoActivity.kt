/*
 * Shows the details of one booking, identified by a number passed in the launching intent.
 * Composition observes the view model's state LiveData and draws one of three screens: nothing
 * yet, loading, error with reload, or a scrolling success layout. The success layout stacks a
 * details card (dates, flights, accommodations) with optional price, participants, preferences and
 * cancel sections, each shown only when the booking has that data. Taps go back up as callbacks to
 * the activity, which tracks an analytics action and then asks MyPortalNavigator to open the
 * matching screen. Callers must launch it with getCallingIntent, because building the view model
 * reads that extra and fails without it.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.comparators.BookingServiceFlightDateComparator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPreference
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.domain.formatters.BookingFormatter
import com.alsavex.myportal.modules.bookings.presentation.BookingAccommodationsDatesManager
import com.alsavex.myportal.modules.bookings.presentation.decorators.AccommodationFullDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingInfoViewModelFactory
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoCard
import com.alsavex.myportal.modules.bookings.presentation.decorators.ParticipantDecorator
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoListItemDisclosure
import com.welriria.bento.components.DefaultBtoListItemColors
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.BtoTextBullet
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.presentation.formatters.PriceFormatter
import com.welriria.core.utils.DateUtils
import org.kodein.di.instance
import java.util.Date

/**
 * Activity that hosts the Compose booking screen and turns UI callbacks into tracked navigation.
 */
class BookingInfoActivity : BaseActivity() {

    /**
     * The view model is first touched inside this content lambda, so the lazy factory, and with it
     * the intent extra read, runs during the first composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BentoTheme {
                ScreenContent(navigator = myPortalNavigator, model = viewModel)
            }
        }
    }

    @Composable
    internal fun ScreenContent(navigator: MyPortalNavigator, model: BookingInfoViewModel) {
        // observeAsState starts at null until the LiveData has a value, so nothing is drawn until
        // the view model publishes a first state.
        val state = model.state.observeAsState().value ?: return
        when (state) {
            is BookingInfoViewModel.State.Success -> {
                val successState = (state as BookingInfoViewModel.State.Success)
                // The three callbacks close over successState.booking, so each tap acts on the
                // booking from the state that was last composed.
                Success(
                    success = successState,
                    onPriceButtonClick = { openBookingPrice(navigator, successState.booking) },
                    onCancelBookingButtonClick = {
                        openBookingCancellation(
                            navigator,
                            successState.booking
                        )
                    },
                    onParticipantButtonClick = { participant, participantFullName ->
                        openParticipantInfo(
                            navigator,
                            successState.booking,
                            participant,
                            participantFullName
                        )
                    }
                )
            }
            // Loading is matched by equality rather than type, so it is a single object, not a
            // class.
            BookingInfoViewModel.State.Loading -> LoadingScreen()
            is BookingInfoViewModel.State.Error -> {
                val errorState = (state as BookingInfoViewModel.State.Error)
                // Reload is left to the view model, and the new state returns here through the
                // same LiveData.
                ErrorScreen(throwable = errorState.error, onReloadClick = { model.reload() })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from any screen opened here counts as another
        // visit.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME)
    }
    @Composable
    private fun Success(
        success: BookingInfoViewModel.State.Success,
        onPriceButtonClick: () -> Unit,
        onCancelBookingButtonClick: () -> Unit,
        onParticipantButtonClick: (participant: Participant, participantFullName: String) -> Unit
    ) {
        // The outer column makes the whole content scroll, and the inner column adds the uniform
        // padding, so that padding scrolls with the cards.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(BentoTheme.foundationSpacing.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BookingDetailsCard(
                    booking = success.booking,
                    accommodationsManager = success.accommodationsManager
                )
                // Each optional section draws its own leading spacer, so a skipped section leaves
                // no gap behind.
                if (bookingHasPrice(success.booking)) {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    PriceCard(
                        booking = success.booking,
                        onClick = { onPriceButtonClick() }
                    )
                }
                // A null or empty participant list hides the card completely.
                if (!success.booking.participants.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    ParticipantsCard(
                        participants = success.booking.participants,
                        onClick = onParticipantButtonClick
                    )
                }
                if (!success.booking.preferences.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    TravelPreferencesCard(success.booking.preferences)
                }
                // Visibility depends on both the cancellation flag and the booking status; see
                // showCancelButton.
                if (showCancelButton(success.booking)) {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    CancelButton(onClick = { onCancelBookingButtonClick() })
                }
            }
        }
    }

    @Composable
    private fun BookingDetailsCard(
        booking: Booking,
        accommodationsManager: BookingAccommodationsDatesManager,
    ) {
        // Enum constants are singletons, so this identity check gives the same result as equality;
        // the flag changes how the date periods are formatted.
        val isPastBooking = booking.holidayStatus === BookingHolidayStatus.PAST
        // The card header shows the full booking period with no nights suffix, while each
        // accommodation adds one.
        val datesItemDescription = getDatesItemDescription(
            departureDate = booking.departureDate,
            returnDate = booking.returnDate,
            isPastBooking = isPastBooking,
            showNumberOfNights = false
        )
        // The title is the localised label, a space and the number, for example the label followed
        // by " 12345".
        BtoCard(
            title = stringResource(R.string.bookings_booking_info_booking_details_booking_number) + " " + booking.bookingNumber,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column {
                ItemDescription(
                    title = stringResource(R.string.bookings_booking_info_booking_details_dates),
                    description = datesItemDescription,
                )

                // Flights and accommodations are drawn under the dates only when there is data for
                // them.
                if (!booking.flights.isNullOrEmpty()) {
                    FlightsDescription(flights = booking.flights)
                }
                // Removed accommodations alone are enough to show the section, even when no
                // ordered accommodation exists.
                if (accommodationsManager.accommodationsOrdered.isNotEmpty() || booking.removedAccos.isNotEmpty()) {
                    AccommodationsDescription(booking, isPastBooking, accommodationsManager)
                }
            }
        }
    }

    @Composable
    private fun FlightsDescription(
        flights: List<ServiceFlight>,
    ) {
        // Called with the list before it is mapped, so the rows below follow the list's order
        // after this call.
        BookingServiceFlightDateComparator.sort(flights, 0)
        // Each flight becomes a pair of direction label and route, or null when the route can't be
        // built because one airport name is missing.
        val itemDescriptionList  = flights.map {
            val flightTypeText = stringResource(
                if (it.isOutbound) {
                    R.string.bookings_booking_info_booking_details_departure
                } else {
                    R.string.bookings_booking_info_booking_details_return
                }
            )
            val departureAndArrivalAirport = getDepartureAndArrivalAirport(it)
            if (departureAndArrivalAirport.isNullOrBlank()) {
                null
            } else {
                flightTypeText to departureAndArrivalAirport
            }
        }
        // Identical flight descriptions are shown only once
        itemDescriptionList.toMutableSet().forEach {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            ItemDescription(
                title = it?.first,
                description = it?.second
            )
        }
    }

    @Composable
    private fun AccommodationsDescription(
        booking: Booking,
        isPastBooking: Boolean,
        manager: BookingAccommodationsDatesManager,
    ) {
        // Every ordered accommodation gets a spacer and a divider, but its destination and details
        // appear only when the decorator gives a non-blank destination.
        manager.accommodationsOrdered.forEach { accommodation ->
            Spacer(
                modifier = Modifier.height(BentoTheme.foundationSpacing.m)
            )
            BtoDivider(modifier = Modifier.fillMaxWidth())
            val accommodationDecorator = AccommodationFullDecorator(accommodation)
            if (!accommodationDecorator.fullDestination.isNullOrBlank()) {
                Spacer(
                    modifier = Modifier.height(BentoTheme.foundationSpacing.m)
                )
                ItemDescription(
                    title = stringResource(R.string.bookings_booking_info_booking_details_destination),
                    description = accommodationDecorator.fullDestination,
                )
                AccommodationInfo(
                    accommodationId = accommodation.accommodationId,
                    accommodationName = accommodationDecorator.name,
                    booking = booking,
                    isPastBooking = isPastBooking,
                    manager = manager
                )
            }
        }
        // Removed accommodations are listed after the ordered ones, with no divider or
        // destination, and the !! throws NullPointerException if one has a null id.
        booking.removedAccos.forEach { removedAcco ->
            val accommodationId = removedAcco.accommodationId!!
            AccommodationInfo(
                accommodationId = accommodationId,
                accommodationName = removedAcco.accommodationName,
                booking = booking,
                isPastBooking = isPastBooking,
                manager = manager
            )
        }
    }

    @Composable
    private fun AccommodationInfo(
        accommodationId: Long,
        accommodationName: String?,
        booking: Booking,
        isPastBooking: Boolean,
        manager: BookingAccommodationsDatesManager
    ) {
        // One dates row for each period the manager returns for this id. A null start or end falls
        // back to the booking's own date, so a period with only a start shows that start through
        // the booking's return date.
        manager.getAccommodationDates(accommodationId).forEach { accommodationWithDates ->
            val (startDate, endDate) = accommodationWithDates
            val datesItemDescription = getDatesItemDescription(
                departureDate = startDate ?: booking.departureDate,
                returnDate = endDate ?: booking.returnDate,
                isPastBooking = isPastBooking,
                showNumberOfNights = true
            )
            Spacer(
                modifier = Modifier.height(BentoTheme.foundationSpacing.m)
            )
            ItemDescription(
                title = stringResource(R.string.bookings_booking_info_booking_details_dates),
                description = datesItemDescription
            )
        }

        Spacer(
            modifier = Modifier.height(BentoTheme.foundationSpacing.m)
        )

        // A null name becomes the empty string, which ItemDescription skips, so only the label
        // appears.
        ItemDescription(
            title = stringResource(R.string.bookings_booking_info_booking_details_accommodation),
            description = accommodationName ?: "",
        )
        // The names of all services attached to this accommodation are joined: names "A" and "B"
        // give "A, B", and a null name adds an empty entry.
        val boardType =
            booking.getAccommodationServices(accommodationId).joinToString(", ") { it.name.orEmpty() }
        // When there are no services, or every name is blank, the string is blank and the row is
        // left out.
        if (boardType.isNotBlank()) {
            Spacer(
                modifier = Modifier.height(BentoTheme.foundationSpacing.m)
            )
            ItemDescription(
                title = stringResource(R.string.bookings_booking_info_booking_details_board_type),
                description = boardType,
            )
        }
    }

    /**
     * A missing price or amount counts as 0.0, so the price card appears only for a strictly
     * positive total.
     */
    private fun bookingHasPrice(booking: Booking): Boolean =
        (booking.totalPrice?.totalAmount ?: 0.0) > 0

    @Composable
    private fun PriceCard(booking: Booking, onClick: () -> Unit) {
        // A formatted price needs both a currency code and an amount; if either is null the row
        // title is empty, though the row can still be tapped.
        val price =
            booking.totalPrice?.code?.let { currency ->
                booking.totalPrice?.totalAmount?.let {
                    PriceFormatter.toPriceWithSymbol(
                        currencyCode = currency,
                        amount = it
                    )
                }
            } ?: ""
        BtoCard(
            title = stringResource(R.string.bookings_booking_info_price_title),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = BentoTheme.foundationSpacing.none
        ) {
            // The card has no content padding because the row sets its own horizontal padding and
            // height.
            ItemClickable(title = price, onClick = onClick)
        }
    }

    @Composable
    private fun ParticipantsCard(
        participants: List<Participant>,
        onClick: (participant: Participant, participantFullName: String) -> Unit
    ) {
        BtoCard(
            title = stringResource(R.string.bookings_booking_info_participants_title),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = BentoTheme.foundationSpacing.none,
        ) {
            // Participant rows and their click handling are built in
            // BookingInfoActivityParticipants.
            BookingInfoActivityParticipants(participants = participants, onClick = onClick)
        }
    }

    @Composable
    private fun TravelPreferencesCard(preferences: List<BookingPreference>) {
        BtoCard(
            title = stringResource(R.string.bookings_booking_info_travel_preferences_title),
            modifier = Modifier.fillMaxWidth(),
        ) {
            BookingInfoActivityPreferences(preferences = preferences)
        }
    }

    /**
     * One clickable row a participant, by full name, with a divider between rows.
     */
    @Composable
    private fun BookingInfoActivityParticipants(
        participants: List<Participant>,
        onClick: (participant: Participant, participantFullName: String) -> Unit
    ) {
        Column {
            // A divider goes before every row except the first, so n participants get n - 1
            // dividers.
            participants.forEachIndexed { index, participant ->
                if (index > 0) BtoDivider(modifier = Modifier.fillMaxWidth())
                // The name is formatted for the user's current locale, and the same string is
                // handed to the click so the next screen can use it as its title.
                val fullName = ParticipantDecorator(userCatalog.currentLocale, participant).fullName
                ItemClickable(title = fullName, onClick = { onClick(participant, fullName) })
            }
        }
    }

    /**
     * The travel preferences as a list of their descriptions.
     */
    @Composable
    private fun BookingInfoActivityPreferences(preferences: List<BookingPreference>) {
        Column {
            // The small spacer goes only between entries, and a null description renders as empty
            // text.
            preferences.forEachIndexed { index, preference ->
                if (index > 0) Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
                BtoText(
                    text = preference.description.orEmpty(),
                    style = BentoTheme.materialFontStyle.body,
                )
            }
        }
    }

    @Composable
    private fun CancelButton(onClick: () -> Unit) {
        BtoButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.bookings_booking_info_cancel_booking_button_title),
            onClick = onClick,
            colors = BentoTheme.componentsParams.btoButton().tertiaryColors
        )
    }

    @Composable
    internal fun ItemClickable(
        title: String?,
        onClick: () -> Unit,
    ) {
        // Theme colours are reused for icon, title and subtitle in both states, and only the
        // background is replaced by the content background colour.
        val btoListItemColors = BentoTheme.componentsParams.btoListItem().colors
        // The fixed 57dp height keeps every disclosure row the same size, whatever the title
        // length.
        BtoListItemDisclosure(
            title = title.orEmpty(),
            onClick = { onClick() },
            modifier = Modifier.height(57.dp),
            titleTextStyle = BentoTheme.materialFontStyle.label,
            horizontalPadding = BentoTheme.foundationSpacing.l,
            colors = DefaultBtoListItemColors(
                backgroundColor = BentoTheme.materialColor.contentBackground,
                iconBoxColor = btoListItemColors.iconBoxColor(isEnabled = true),
                disabledIconBoxColor = btoListItemColors.iconBoxColor(
                    isEnabled = false
                ),
                titleColor = btoListItemColors.titleColor(
                    isEnabled = true
                ),
                disabledTitleColor = btoListItemColors.titleColor(
                    isEnabled = false
                ),
                subtitleColor = btoListItemColors.subtitleColor(isEnabled = true),
                disabledSubtitleColor = btoListItemColors.subtitleColor(isEnabled = false)
            )
        )
    }


    @Composable
    private fun ItemDescription(title: String?, description: String?) {
        Column {
            // The title and the description are each shown only when not blank, so with both blank
            // the column is empty apart from the spacing around it.
            if (!title.isNullOrBlank()) {
                BtoText(
                    text = title,
                    style = BentoTheme.materialFontStyle.label,
                    color = BentoTheme.materialColor.text
                )
            }
            if (!description.isNullOrBlank()) {
                BtoText(
                    text = description,
                    style = BentoTheme.materialFontStyle.body,
                    color = BentoTheme.materialColor.text
                )
            }
        }
    }

    @Composable
    internal fun ItemBullet(
        text: String,
    ) {
        BtoTextBullet(
            text = text,
            style = BentoTheme.materialFontStyle.body
        )
    }

    /**
     * The button shows only when cancellation is enabled and the status is neither CANCELLED nor
     * CANCELLED_BY_REBOOKING, so an enabled but rebooked booking hides it.
     */
    private fun showCancelButton(booking: Booking): Boolean {
        return booking.isCancellationEnabled
            && booking.bookingStatus !== BookingStatus.CANCELLED
            && booking.bookingStatus !== BookingStatus.CANCELLED_BY_REBOOKING
    }

    /**
     * Builds the period text from BookingFormatter with " - " between the dates and adds a
     * localised nights count when that is asked for.
     */
    private fun getDatesItemDescription(
        departureDate: Date,
        returnDate: Date,
        isPastBooking: Boolean,
        showNumberOfNights: Boolean
    ): String {

        // The night count is computed even when it won't be shown. For a return seven nights after
        // departure it is 7, giving the period text plus " (7 nights)" through the plural
        // resource.
        val numberOfNights = DateUtils.nightsBetween(departureDate, returnDate)
        val datesListItemForBooking = StringBuilder(
            BookingFormatter.toDatePeriodMonthText(
                locale = userCatalog.currentLocale,
                departureDate = departureDate,
                returnDate = returnDate,
                isPastBooking = isPastBooking,
                separator = " - "
            )
        )
        // A zero or negative count never adds the suffix, so same-day periods show only the dates.
        if (showNumberOfNights && numberOfNights > 0) {
            datesListItemForBooking.append(" (")
                .append(
                    resources.getQuantityString(
                        R.plurals.bookings_booking_info_plural_nights,
                        numberOfNights,
                        numberOfNights
                    )
                )
                .append(")")
            return datesListItemForBooking.toString()
        }
        return datesListItemForBooking.toString()
    }

    /**
     * Returns "Departure - Arrival" only when both names are non-blank, otherwise null, which
     * FlightsDescription uses to drop the route.
     */
    private fun getDepartureAndArrivalAirport(
        serviceFlight: ServiceFlight
    ): String? {
        val departureAirportName = serviceFlight.departureAirportName
        val arrivalAirportName = serviceFlight.arrivalAirportName
        return if (!departureAirportName.isNullOrBlank() && !arrivalAirportName.isNullOrBlank()) {
            "$departureAirportName - $arrivalAirportName"
        } else {
            null
        }
    }


    /**
     * Each open method tracks its action name before navigating, so the event is logged even if
     * navigation fails.
     */
    private fun openBookingCancellation(
        navigator: MyPortalNavigator,
        booking: Booking
    ) {
        SundioAnalytics.trackOpenAction("CancelBooking")
        navigator.navigateToBookingCancellation(
            viewContext = this,
            bookingNumber = booking.bookingNumber,
            publicationCode = booking.publicationCode
        )
    }

    private fun openBookingPrice(
        navigator: MyPortalNavigator,
        booking: Booking
    ) {
        SundioAnalytics.trackOpenAction("TotalPrice")
        // The booking number and publication code identify the booking; here payment is always
        // allowed from the price overview.
        navigator.navigateToBookingPriceOverview(
            viewContext = this,
            bookingNumber = booking.bookingNumber,
            publicationCode = booking.publicationCode,
            allowPayment = true
        )
    }

    private fun openParticipantInfo(
        navigator: MyPortalNavigator,
        booking: Booking,
        participant: Participant,
        participantName: String
    ) {
        SundioAnalytics.trackOpenAction("ParticipantDetails")
        // The !! makes a participant with no id throw NullPointerException on tap, before
        // navigation.
        navigator.navigateToParticipantInfo(
            viewContext = this,
            title = participantName,
            bookingNumber = booking.bookingNumber,
            participantId = participant.participantId!!
        )
    }
    /**
     * Called only from the view model factory. When the lookup gives null, for example because the
     * activity was started without getCallingIntent, the !! throws NullPointerException.
     */
    private fun retrieveBookingNumber(): Long {
        val bookingNumber  = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)
        return bookingNumber!!
    }

    companion object {

        /**
         * getCallingIntent writes this key and retrieveBookingNumber reads it, so the two must
         * stay equal.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val SCREEN_NAME = "BookingInfo"

        /**
         * Builds the only intent shape this activity can read, with the number stored as a Long
         * extra.
         */
        fun getCallingIntent(
            context: Context,
            bookingNumber: Long
        ): Intent {
            val intent = Intent(context, BookingInfoActivity::class.java)
            intent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            return intent
        }
    }

    /**
     * Both dependencies are resolved lazily from the Kodein container by tag on first access, and
     * the tags must match the bindings.
     */
    internal val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    internal val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    /**
     * The factory lambda runs only when no BookingInfoViewModel is already stored for this
     * activity, so after a configuration change the existing instance and its state are reused and
     * the extra is not read again.
     */
    internal val viewModel: BookingInfoViewModel by viewModels {
        BookingInfoViewModelFactory(
            application = application,
            bookingNumber = retrieveBookingNumber(),
            dispatchers = DefaultDispatcherProvider
        )
    }
}
