/*
 * Shows one participant of a booking on its own screen. The activity reads a title, a booking
 * number and a participant id from its launching Intent, and hands the two ids to a view model
 * factory. It then renders a Compose screen that follows the view model's state. Loading, success
 * and error states map to a loading screen, to three stacked cards (personal data, extras,
 * personal price), or to an error screen whose reload goes back through the view model. The cards
 * pass the activity and the user's current locale on to their content composables. Previews build
 * sample bookings so the success screen can render without a view model.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingAccommodation
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPermissionType
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPriceDetail
import com.alsavex.myportal.modules.bookings.domain.entities.BookingPriceOverview
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantAgeCategory
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantPhone
import com.alsavex.myportal.modules.bookings.domain.entities.Service
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlight
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceFlightLuggage
import com.alsavex.myportal.modules.bookings.domain.entities.ServiceTransfer
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ParticipantInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ParticipantInfoViewModel.State
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ParticipantInfoViewModelFactory
import com.welriria.bento.components.BtoCard
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.BtoTextBullet
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import java.util.Date
import java.util.Locale
import org.kodein.di.instance

class ParticipantInfoActivity : BaseActivity() {

    /**
     * Injected through Kodein by tag; only its currentLocale is read, at the moment the success
     * state is drawn, so a locale change shows on the next recomposition.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    val navigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")

    /**
     * The factory lambda runs on the first read of viewModel, which happens while ScreenContent is
     * composed after onCreate, so the intent extras are already there. If a view model for this
     * activity already exists, it is reused, so the ids here only matter when a new one is
     * created.
     */
    internal val viewModel: ParticipantInfoViewModel by viewModels {
        ParticipantInfoViewModelFactory(
            application,
            retrieveBookingNumber(),
            retrieveParticipantId(),
            DefaultDispatcherProvider
        )
    }

    companion object {
        /**
         * Screen name reported to analytics on every onResume.
         */
        private const val SCREEN_NAME = "ParticipantInfo"

        /**
         * The extra keys are shared by getCallingIntent and the retrieve functions; changing a key
         * on one side only makes the reads come back null.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PARTICIPANT_ID = "EXTRA_PARTICIPANT_ID"

        /**
         * Builds the only intent that carries all three extras. Both ids are put as Long so
         * getLongOrNull can read them back. For example, getCallingIntent(ctx, "Details", 4949819,
         * 54200172) opens the screen for participant 54200172 of booking 4949819.
         */
        fun getCallingIntent(context: Context, title: String, bookingNumber: Long, participantId: Long): Intent {
            val callingIntent = Intent(context, ParticipantInfoActivity::class.java)
            callingIntent.putExtra(EXTRA_TITLE, title)
            callingIntent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            callingIntent.putExtra(EXTRA_PARTICIPANT_ID, participantId)
            return callingIntent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back arrow calls finish() directly and does not go through the navigator, so the
        // screen simply pops off the back stack.
        setContent {
            BentoTheme {
                ScreenScaffold(title = retrieveTitle(), navigationIcon = { GoBackArrowIcon {
                    finish()
                } }) {
                    ScreenContent(viewModel)
                }
            }
        }
    }

    /**
     * Runs on every resume, including a return from another activity, so each time the screen
     * comes back to the foreground it counts as a new visit for the booking.
     */
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME, null, retrieveBookingNumber())
    }

    /**
     * A missing title extra gives an empty toolbar title instead of a crash.
     */
    internal fun retrieveTitle(): String {
        return intent.extras.getStringOrNull(EXTRA_TITLE) ?: ""
    }

    /**
     * The !! throws if the booking number extra is absent. The view model factory and onResume
     * both depend on it, so the activity cannot start without it.
     */
    internal fun retrieveBookingNumber(): Long {
        return intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!
    }

    /**
     * Same contract as the booking number; only the view model factory reads this value.
     */
    private fun retrieveParticipantId(): Long {
        return intent.extras.getLongOrNull(EXTRA_PARTICIPANT_ID)!!
    }

    @Composable
    internal fun ScreenContent(model: ParticipantInfoViewModel) {
        // observeAsState starts from the LiveData's current value, which is null until the view
        // model posts a state. Returning early draws nothing for those frames instead of flashing
        // a screen.
        val state = model.state.observeAsState().value ?: return
        // Any State subtype other than Loading, Success and Error falls into the empty else branch
        // and leaves the screen blank.
        return when (state) {
            is State.Loading -> {
                LoadingScreen()
            }
            is State.Success -> {
                // The participant id comes from the Success state rather than from the intent, so
                // the screen shows whatever participant the view model reports.
                SuccessScreen(state.booking, state.participantId, userCatalog.currentLocale)
            }
            is State.Error -> {
                // The reload handler receives the same model instance that is being observed, so a
                // new state it emits reaches this composable directly.
                ErrorScreen(state.error, onReloadClick = { screenContentRetry(model) })
            }
            else -> {}
        }
    }

    @Composable
    private fun SuccessScreen(booking: Booking, participantId: Long, locale: Locale) {
        // The !! throws if the booking has no participants list. An empty list or an id that
        // matches no one gives a null participant, which is still passed to the personal data and
        // price cards. The extras card takes the id instead and does its own matching against the
        // booking.
        val participant = booking.participants!!.firstOrNull { it?.participantId == participantId }
        // The column scrolls because the three cards together can be taller than the screen. The
        // leading spacer supplies the top gap, since CardWithMargin adds no top padding.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(BentoTheme.foundationSpacing.l))
            PersonalDataCard(participant, booking.isSelfServiceEnabled, locale)
            ExtrasCard(booking, participantId)
            PersonalPriceCard(participant, locale)
        }
    }

    @Composable
    private fun PersonalDataCard(participant: Participant?, isSelfServiceEnabled: Boolean, locale: Locale) {
        // The activity itself is passed as the context argument for the content composable.
        CardWithMargin(stringResource(id = R.string.bookings_participant_info_details_title)) {
            PersonalDataCardContent(participant, this@ParticipantInfoActivity, locale, isSelfServiceEnabled)
        }
    }

    @Composable
    private fun ExtrasCard(booking: Booking, participantId: Long) {
        CardWithMargin(stringResource(id = R.string.bookings_participant_info_services_title)) {
            ExtrasCardContent(booking, participantId, this@ParticipantInfoActivity)
        }
    }

    @Composable
    private fun PersonalPriceCard(participant: Participant?, locale: Locale) {
        CardWithMargin(stringResource(id = R.string.bookings_participant_info_personal_price_title)) {
            PersonalPriceCardContent(participant, this@ParticipantInfoActivity, locale)
        }
    }

    /**
     * The zero top and l-sized bottom padding make spacing additive. Together with the leading
     * spacer in SuccessScreen, three cards get one l gap above the first card, between each pair
     * of cards, and below the last.
     */
    @Composable
    private fun CardWithMargin(title: String, content: @Composable () -> Unit) {
        BtoCard(
            title,
            modifier = Modifier.padding(
                start = BentoTheme.foundationSpacing.m,
                top = 0.dp,
                end = BentoTheme.foundationSpacing.m,
                bottom = BentoTheme.foundationSpacing.l
            )
        ) { content() }
    }

    /**
     * Label-styled heading followed by a small gap; internal so content composables outside this
     * class can use it.
     */
    @Composable
    internal fun TitleItem(title: String) {
        Column {
            BtoText(title, style = BentoTheme.materialFontStyle.label)
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
        }
    }

    /**
     * Null or blank values draw nothing at all, not even the label, so optional fields simply
     * disappear. Any other value is wrapped in a one-element list for the overload below.
     */
    @Composable
    private fun DescriptionItem(title: String, description: String?) {
        if (!description.isNullOrBlank()) {
            DescriptionItem(title, listOf(description))
        }
    }

    /**
     * Draws the label once and each description as its own body line, then an m gap. For example,
     * a title with two phone numbers gives one label and two lines. An empty list draws nothing.
     */
    @Composable
    private fun DescriptionItem(title: String, descriptions: List<String>) {
        if (descriptions.isNotEmpty()) {
            Column {
                BtoText(title, style = BentoTheme.materialFontStyle.label)
                descriptions.forEach { description ->
                    BtoText(description, style = BentoTheme.materialFontStyle.body)
                }
                Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
            }
        }
    }

    /**
     * Body text saying the information is not available, with the same small trailing gap as the
     * other items.
     */
    @Composable
    internal fun InfoNotAvailable() {
        Column {
            BtoText(stringResource(R.string.bookings_participant_info_not_available), style = BentoTheme.materialFontStyle.body)
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
        }
    }

    /**
     * One bulleted body line with a small gap, for list-style entries.
     */
    @Composable
    internal fun ListItem(description: String) {
        Column {
            BtoTextBullet(description, style = BentoTheme.materialFontStyle.body)
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
        }
    }

    /**
     * Builds a full sample booking and shows its second participant, who has no email, phone
     * numbers or address. This makes the preview show how missing personal fields collapse.
     */
    @Preview
    @Composable
    private fun PreviewParticipantInfo() {
        // Two participants with distinct ids and positions 0 and 1; the second one is the one
        // being displayed.
        val participants = listOf(
            Participant(
                bookingNumber = 4949819,
                participantId = 54200171,
                participantType = "MainBooker",
                title = "Ms",
                firstName = "asdgasg",
                lastName = "asdg",
                ageCategory = ParticipantAgeCategory.ADULT,
                position = 0,
                birthDate = Date(),
                email = "test.customer1@mail.example",
                phoneNumbers = listOf(
                    ParticipantPhone(type = "", number = "+31600000001"),
                    ParticipantPhone(type = "", number = "+31600000002")
                ),
                bookingPriceAmount = 792.58,
                bookingPriceSymbol = "€",
                bookingPriceCode = "EUR",
                street = "asdga",
                houseNumber = null,
                cityName = "asdgasg",
                postalCode = "12",
                countryCode = "4000AA",
                customerId = null
            ),
            Participant(
                bookingNumber = 4949819,
                participantId = 54200172,
                participantType = "Companion",
                title = "Mr",
                firstName = "asdfgha",
                lastName = "asdgh",
                ageCategory = ParticipantAgeCategory.ADULT,
                position = 1,
                birthDate = Date(),
                email = null,
                phoneNumbers = emptyList(),
                bookingPriceAmount = 771.8,
                bookingPriceSymbol = "€",
                bookingPriceCode = "EUR",
                street = null,
                houseNumber = null,
                cityName = null,
                postalCode = null,
                countryCode = null,
                customerId = null,
            )
        )
        // One accommodation entry tied to the same booking number as the participants.
        val accommodations = listOf(
            BookingAccommodation(
                4949819L,
                40925L,
                "Hotel Three Corners Rihana Resort",
                0
            )
        )
        // Every service gets the full participants list, so each service applies to both
        // travellers. One service has a null description to show the null-field path.
        val services = listOf(
            Service(
                4949819L,
                40925L,
                "DPGOUNRIHA",
                "Hotel Three Corners Rihana Resort",
                "2-persoonskamer type A, All inclusive",
                "Accommodation",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "GUIDECOSTSSUN_00",
                "Administration costs",
                "Administration costs",
                "Service",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "VAKANDOC",
                "Vakantie dokter",
                "Vakantie dokter via Zonnetrip app",
                "Service",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "HANDEGEG_00",
                "Handling Red Sea",
                "Handling",
                "Service",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "POLICY_00",
                "Poliskosten reis-/annuleringsverzekering",
                "Poliskosten reis-/annuleringsverzekering",
                "Insurance",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "CALAMFOND",
                "Calamiteitenfonds",
                "Calamiteitenfonds",
                "Insurance",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "TRAVELINSE_09",
                "Reisverzekering Standaard EURopadekking (SZ)",
                "Reisverzekering EURopa Comfort € 1,92 per persoon per dag",
                "Insurance",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "RESERVATION_01",
                "Reserveringskosten",
                "Reserveringskosten",
                "Service",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "BRANDMARKUP_01",
                "Vakantie",
                "Maak jouw vakantie nog completer via je persoonlijke online omgeving",
                "Service",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "STICHTING_00",
                "Bijdrage SGR garantiefonds",
                "Bijdrage SGR garantiefonds",
                "Service",
                "PerBooking",
                Date(),
                Date(),
                participants
            ),
            Service(
                4949819L,
                null,
                "MARGDURAF",
                "(Margin on Duration Flight Yield)",
                null,
                "Service",
                "PerBooking",
                Date(),
                Date(),
                participants
            )
        )
        // An outbound and an inbound flight, both carrying both participants and no luggage
        // entries.
        val flights = listOf(
            ServiceFlight(
                4949819L,
                "AMS HRG/HV00001NL",
                "Vlucht AMS - HRG Transavia (1)",
                "Economy",
                "Flight",
                "",
                "PerBooking",
                Date(),
                Date(),
                "Outbound",
                "HV 5225",
                "AMS",
                "Amsterdam",
                Date(),
                "HRG",
                "Hurghada",
                Date(),
                false,
                true,
                10,
                0,
                false,
                false,
                participants,
                emptyList<ServiceFlightLuggage>(),
                null,
                null
            ),
            ServiceFlight(
                4949819L,
                "HRG BRU/SN00001BE",
                "Vlucht  HRG - BRU Brussels Airlines (1)",
                "Economy",
                "Flight",
                "",
                "PerBooking",
                Date(),
                Date(),
                "Inbound",
                "SN 3326",
                "HRG",
                "Hurghada",
                Date(),
                "BRU",
                "Brussel Zaventem",
                Date(),
                false,
                true,
                8,
                0,
                false,
                false,
                participants,
                emptyList<ServiceFlightLuggage>(),
                null,
                null
            )
        )
        // A single transfer entry of type NO_TRANSFER, covering both participants.
        val transfers = listOf(
            ServiceTransfer(
                4949819L,
                ServiceTransfer.TransferType.NO_TRANSFER,
                "NOTRANS_00",
                "Geen transfer",
                "Geen transfer",
                "Transfer",
                "PerBooking",
                Date(),
                Date(),
                null,
                0,
                participants
            )
        )
        // Overall price for the booking, with the same currency code and symbol as the details.
        val priceOverview = BookingPriceOverview(
            4949819L, "EUR", "€", 1564.38, Date(),
            null, null, 0.0
        )
        // Price lines in positions 0 to 6. The first three use a multiplier of 2 where the total
        // doubles the unit amount, e.g. 764.17 gives 1528.34 and -12.37 gives -24.74; the others
        // use 1, so unit and total match.
        val priceDetails = listOf(
            BookingPriceDetail(
                4949819L, 0, 2, "Reissom", 764.17, "EUR",
                "€", 1528.34, "EUR", "€"
            ),
            BookingPriceDetail(
                4949819L, 1, 1, "Reissom", 0.0, "EUR",
                "€", 0.0, "EUR", "€"
            ),
            BookingPriceDetail(
                4949819L, 2, 2, "Aanbieding", -12.37, "EUR",
                "€", -24.74, "EUR", "€"
            ),
            BookingPriceDetail(
                4949819L, 3, 1, "Poliskosten reis-/annuleringsverzekering",
                3.5, "EUR", "€", 3.5, "EUR", "€"
            ),
            BookingPriceDetail(
                4949819L, 4, 1, "Calamiteitenfonds", 2.5,
                "EUR", "€", 2.5, "EUR", "€"
            ),
            BookingPriceDetail(
                4949819L, 5, 1, "Reisverzekering EURopa Comfort € 1,92 per persoon per dag",
                17.28, "EUR", "€", 17.28, "EUR", "€"
            ),
            BookingPriceDetail(
                4949819L, 6, 1, "Reserveringskosten", 37.5,
                "EUR", "€", 37.5, "EUR", "€"
            )
        )
        // Positional arguments: the same participants, services, flights, transfers and prices
        // built above go into the booking so every card has data.
        val booking = Booking(
            4949819L, accommodations, "SZ", Date(), Date(), Date(),
            BookingHolidayStatus.CURRENT, BookingStatus.CONFIRMED,
            null, "Hotel Three Corners Rihana Resort", participants, emptyList(),
            services, flights, emptyList(), emptyList(), transfers,
            emptyList(), priceOverview, priceDetails, false, null,
            false, false, BookingPermissionType.MAIN_BOOKER, null
        )
        BentoTheme {
            // participants[1] has id 54200172, so SuccessScreen finds the companion; the !! holds
            // because that id is set above.
            SuccessScreen(booking, participants[1].participantId!!, Locale.ENGLISH)
        }
    }

    /**
     * Preview of a booking whose participant cannot be found, so the cards receive a null
     * participant.
     */
    @Preview
    @Composable
    private fun PreviewParticipantInfoNotAvailable() {
        // An empty participants list satisfies the !! in SuccessScreen, while most other lists are
        // null.
        val booking = Booking(
            1L, emptyList(), "", Date(), Date(), Date(),
            null, null, null, null, emptyList(),
            null, null, null, null, null, null, null, null, null,
            false, null, false, false, BookingPermissionType.MAIN_BOOKER, null
        )
        BentoTheme {
            // No participant has id 1, so firstOrNull returns null and the cards draw their
            // null-participant variant.
            SuccessScreen(booking, 1L, Locale.ENGLISH)
        }
    }

    @Preview
    @Composable
    private fun ListItemPreview() {
        // Shows a single bullet item inside the theme on its own.
        BentoTheme { ListItem("This is a list item with bullet") }
    }
}
