/*
 * Shows a Compose screen where the user picks which participants of one booking to cancel and then
 * continues. The booking number travels as a Long intent extra, which getCallingIntent writes. The
 * view-model factory reads it back, and so does the screen tracking on every resume. The view
 * model's LiveData state selects an error, loading or success view, and the success view is a
 * LazyColumn filled by successContent. User actions go back through callbacks: a checkbox toggle
 * reports the participant id and new checked value to the view model, while a tapped link opens
 * the dialer, mail or in-app browser.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantAgeCategory
import com.alsavex.myportal.modules.bookings.presentation.decorators.ParticipantDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModelFactory
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LinkClicked
import com.welriria.bento.components.internal.LinkType
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import org.kodein.di.instance

internal class BookingPartialCancellationActivity : BaseActivity() {
    /**
     * Supplies the current locale used when formatting participant names.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    internal val myPortalNavigator: MyPortalNavigator by instance(tag = "DI_CONFIG_NAVIGATOR")
    /**
     * The factory lambda runs only on the first access of viewModel, which happens during
     * composition. The booking number extra must already be in the intent by then, or
     * retrieveBookingNumber throws.
     */
    private val viewModel: BookingPartialCancellationViewModel by viewModels {
        BookingPartialCancellationViewModelFactory(application, bookingNumber = retrieveBookingNumber())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Scaffold padding is passed to the Box so that content is not laid out under the top
        // bar.
        setContent {
            BentoTheme {
                Scaffold(
                    topBar = { NavigationBar() },
                ) {
                    Box(Modifier.padding(it)) {
                        ScreenContent(viewModel)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so returning to this screen from another one
        // is reported as a new visit.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME, bookingNumber = retrieveBookingNumber())
    }

    @Composable
    private fun NavigationBar() {
        // The back icon goes through onBackPressedDispatcher, so any registered back callbacks run
        // just as they do for the system back action.
        BtoNavigationBar(
            title = stringResource(id = R.string.bookings_partial_cancel_booking_title),
            backIconOnClick = onBackPressedDispatcher::onBackPressed,
        )
    }

    @Composable
    private fun ScreenContent(viewModel: BookingPartialCancellationViewModel) {
        // observeAsState yields null until the LiveData emits its first value; the early return
        // leaves the screen empty until then.
        val state = viewModel.getState().observeAsState().value ?: return

        // Names are formatted according to the user's locale; the preview replaces this with plain
        // first and last name concatenation.
        val participantDecorator = { participant: Participant -> ParticipantDecorator(userCatalog.currentLocale, participant).fullName }

        // Only phone, mail and web links are handled; any other link type is ignored.
        val onLinkClicked: (LinkClicked) -> Unit = { url ->
            when (url.type) {
                LinkType.PHONE -> IntentUtils.openPhoneDialer(this@BookingPartialCancellationActivity, url.url)
                LinkType.MAIL -> IntentUtils.openMail(this@BookingPartialCancellationActivity, listOf(url.url))
                LinkType.WEB -> myPortalNavigator.navigateToInAppBrowser(this@BookingPartialCancellationActivity, url.url)
                else -> {}
            }
        }

        // A participant whose id is null cannot be selected, so toggling its checkbox changes
        // nothing in the view model.
        val onCheckChanged: (Participant, Boolean) -> Unit = { participant, isChecked ->
            participant.participantId?.let { viewModel.participantSelected(it, isChecked) }
        }
        // A new ContinueClickAction is built on each click and invoked at once with the view model
        // and this activity.
        val onContinueClick: () -> Unit = {
            ContinueClickAction(viewModel, this@BookingPartialCancellationActivity)()
        }

        // Each state maps to one view. The error view's reload button asks the view model to
        // reload, which is expected to move the state back through loading.
        when (state) {
            is BookingPartialCancellationViewModel.State.Error -> ErrorScreen(throwable = state.error, onReloadClick = { viewModel.reload() })
            BookingPartialCancellationViewModel.State.Loading -> LoadingScreen()
            is BookingPartialCancellationViewModel.State.Success -> Success(
                state = state,
                onLinkClicked = onLinkClicked,
                onCheckChanged = onCheckChanged,
                participantDecorator = participantDecorator,
                onContinueCancelClick = onContinueClick,
            )
        }
    }

    @Composable
    private fun Success(
        state: BookingPartialCancellationViewModel.State.Success,
        onLinkClicked: (LinkClicked) -> Unit,
        onCheckChanged: (Participant, Boolean) -> Unit,
        participantDecorator: (Participant) -> String,
        onContinueCancelClick: () -> Unit,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BentoTheme.foundationSpacing.m),
        ) {
            successContent(state, participantDecorator, onLinkClicked, onCheckChanged, onContinueCancelClick)
        }
    }

    /**
     * The !! turns a missing extra into a NullPointerException, so this activity has to be started
     * with the intent from getCallingIntent.
     */
    internal fun retrieveBookingNumber(): Long {
        return intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!
    }

    @Preview
    @Composable
    private fun SuccessPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        val mainParticipant = Participant(
            participantId = 0L,
            firstName = "John",
            lastName = "Doe",
            ageCategory = ParticipantAgeCategory.ADULT,
        )
        // The second participant copies the first with id 1 and first name Jane. Only id 0 is
        // selected, so the preview shows one checked row and one unchecked row. The main booker is
        // participant 0.
        val participants = listOf(mainParticipant, mainParticipant.copy(participantId = 1L, firstName = "Jane"))
        val selectedParticipantsIds: Set<Long> = setOf(0L)
        val state = BookingPartialCancellationViewModel.State.Success(
            mainBooker = mainParticipant,
            participants = participants,
            selectedParticipants = selectedParticipantsIds,
        )

        BentoTheme(brand = brand) {
            Scaffold(
                topBar = { NavigationBar() },
            ) {
                Box(Modifier.padding(it)) {
                    Success(
                        state = state,
                        onLinkClicked = {},
                        onCheckChanged = { _, _ -> },
                        participantDecorator = { participant -> "${participant.firstName} ${participant.lastName}" },
                        onContinueCancelClick = {},
                    )
                }
            }
        }
    }

    companion object {
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val SCREEN_NAME = "BookingPartialCancellation"

        /**
         * Builds the only intent this activity reads its booking number from, putting the number
         * under EXTRA_BOOKING_NUMBER.
         */
        fun getCallingIntent(context: Context, bookingNumber: Long) = Intent(context, BookingPartialCancellationActivity::class.java).apply {
            putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
        }
    }
}

/**
 * The partial cancellation list: the introduction, one selectable row a participant and the
 * continue button.
 */
internal fun LazyListScope.successContent(
    state: BookingPartialCancellationViewModel.State.Success,
    participantDecorator: (Participant) -> String,
    onLinkClicked: (LinkClicked) -> Unit,
    onCheckChanged: (Participant, Boolean) -> Unit,
    onContinueCancelClick: () -> Unit,
) {
    // Fixed order: the introduction comes first, then one row per participant, then the continue
    // button.
    item { with(IntroductionItem(participantDecorator, state, onLinkClicked)) { Content() } }
    // The row count equals the participant list size, so an empty list leaves only the
    // introduction and the button. Each row receives the full list and picks its participant by
    // index.
    items(state.participants.size) { index ->
        with(ParticipantItem(state.participants, participantDecorator, state, onCheckChanged)) { Content(index) }
    }
    item { with(ContinueButtonItem(state, onContinueCancelClick)) { Content() } }
}
