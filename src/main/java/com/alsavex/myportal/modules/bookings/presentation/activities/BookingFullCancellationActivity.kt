/*
 * Shows the full-cancellation screen for one booking and renders it entirely from the state
 * LiveData of BookingFullCancellationViewModel. The booking is identified by a booking number and
 * a publication code passed as intent extras. ScreenContent observes the state and picks a layout
 * for each case. The confirmation, in-progress, succeeded and failed states reuse the Success
 * layout and draw an alert or a floating loader over it, so the conditions stay visible
 * underneath. The cancel button asks the view model for confirmation and the alert buttons either
 * proceed or dismiss. The success alert's button opens the main activity on the bookings tab and
 * finishes this screen.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.BookingCancellationConditions
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.presentation.formatters.PriceFormatter

import java.util.Locale
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingFullCancellationViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingFullCancellationViewModelFactory
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoAlertButtonsOrientation
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoCard
import com.welriria.bento.components.BtoFloatingLoader
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LinkClicked
import com.welriria.bento.components.internal.LinkType
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getStringOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.utils.IntentUtils
import java.util.Calendar
import org.kodein.di.instance

/**
 * Renders the cost breakdown shown inside the overview card as label/value rows. Each of the three
 * price rows appears only when its currency code is non-null. A row with a code but a null amount
 * is shown as 0.0 formatted in that currency. The due-date row has no condition, so it is rendered
 * even when all three price rows are skipped.
 */
@Composable
private fun CancellationConditionsContent(
    conditions: BookingCancellationConditions,
    locale: Locale,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (conditions.costCode != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both cells take weight 1f, so the label and the value each get half the row
                // width, with the label aligned to the start and the value to the end.
                BtoText(
                    text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_cancellation_costs_description),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                )
                BtoText(
                    text = PriceFormatter.toPriceWithSymbol(
                        currencyCode = conditions.costCode,
                        amount = conditions.costAmount ?: 0.0
                    ),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }

            // The spacer, divider and spacer sit inside the conditional block, so skipping the row
            // also drops its divider and no empty separator is left behind.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoDivider(
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }

        if (conditions.paidCode != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BtoText(
                    text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_paid_amount_description),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                )
                // For example, a non-null paidCode with a null paidAmount still shows the row,
                // with 0.0 formatted in that currency, rather than hiding it.
                BtoText(
                    text = PriceFormatter.toPriceWithSymbol(
                        currencyCode = conditions.paidCode,
                        amount = conditions.paidAmount ?: 0.0
                    ),
                    style = BentoTheme.materialFontStyle.label,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoDivider(
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }
        // The amount-to-pay row tints both cells with theme600 so the total stands out from the
        // rows above it.
        if (conditions.toPayCode != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BtoText(
                    text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_total_price_description),
                    style = BentoTheme.materialFontStyle.label,
                    color = BentoTheme.foundationColor.theme600,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                )
                BtoText(
                    text = PriceFormatter.toPriceWithSymbol(
                        currencyCode = conditions.toPayCode,
                        amount = conditions.toPayAmount ?: 0.0
                    ),
                    style = BentoTheme.materialFontStyle.label,
                    color = BentoTheme.foundationColor.theme600,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }
            // Only the smaller s spacer follows and there is no divider, which keeps the total
            // visually grouped with the due date below it.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.s))
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The due-date row uses the secondary text colour. Its date is short-formatted with
            // the locale passed in, which ScreenContent takes from the user catalog's current
            // locale.
            BtoText(
                text = stringResource(id = R.string.bookings_full_cancel_booking_price_overview_due_date_description),
                style = BentoTheme.materialFontStyle.label,
                color = BentoTheme.materialColor.textSecondary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
            )
            BtoText(
                text = DateFormatter.toShort(conditions.dueDate, locale = locale),
                style = BentoTheme.materialFontStyle.label,
                color = BentoTheme.materialColor.textSecondary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Activity that hosts the screen. It keeps no UI state of its own and recomposes from the view
 * model's state. Its navigator and user catalog are resolved from Kodein by tag.
 */
class BookingFullCancellationActivity : BaseActivity() {

    companion object {
        /**
         * Screen name reported to analytics each time the activity resumes.
         */
        private const val SCREEN_NAME = "BookingFullCancellation"
        /**
         * Extra keys written by getCallingIntent and read back by the retrieve functions at the
         * bottom of the class; both sides must use the same keys.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PUBLICATION_CODE = "EXTRA_PUBLICATION_CODE"

        /**
         * Builds the intent callers use to open this screen. Both extras must be present, because
         * they are read unconditionally when the view model is created and on every resume.
         */
        fun getCallingIntent(
            context: Context,
            bookingNumber: Long,
            publicationCode: String,
        ): Intent {
            return Intent(context, BookingFullCancellationActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
                putExtra(EXTRA_PUBLICATION_CODE, publicationCode)
            }
        }
    }

    // Dependencies

    private val userCatalog by instance<UserCatalog>(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    /**
     * Navigator used for web links in the enriched texts and for leaving the screen after a
     * successful cancellation.
     */
    private val myPortalNavigator by instance<MyPortalNavigator>(tag = "DI_CONFIG_NAVIGATOR")
    /**
     * The viewModels delegate creates the view model lazily on first access, which happens during
     * the first composition. At that moment both extras are read through the factory, so a missing
     * extra fails there. The instance is kept across configuration changes, so the cancellation
     * state survives rotation.
     */
    private val viewModel by viewModels<BookingFullCancellationViewModel> {
        BookingFullCancellationViewModelFactory(
            application,
            retrieveBookingNumber(),
            retrievePublicationCode()
        )
    }

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is wrapped in BentoTheme so the Bento components resolve their colours, fonts
        // and spacing. The Scaffold's inner padding is applied to the Box, which keeps the content
        // clear of the navigation bar.
        setContent {
            BentoTheme {
                Scaffold(
                    topBar = { NavigationBar() },
                    content = { Box(modifier = Modifier.padding(it)) { ScreenContent(viewModel) } }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens in onResume rather than onCreate, so a visit is counted every time the
        // screen returns to the foreground. Reading the booking number here also throws if the
        // extra is absent.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME, bookingNumber = retrieveBookingNumber())
    }

    // View

    @Composable
    private fun NavigationBar() {
        // The back icon forwards to the activity's back dispatcher, so tapping it behaves like the
        // system back action.
        BtoNavigationBar(
            title = stringResource(id = R.string.bookings_full_cancel_booking_title),
            backIconOnClick = onBackPressedDispatcher::onBackPressed
        )
    }

    @Composable
    private fun ScreenContent(viewModel: BookingFullCancellationViewModel) {
        // Nothing is shown until the first state has been emitted
        val screenState = viewModel.state.observeAsState().value ?: return

        // Link handler shared by every enriched text on the screen. Phone links open the dialer,
        // mail links open a mail intent with a single recipient, and web links open the in-app
        // browser. Any other link type is ignored.
        val onHtmlClick: (LinkClicked) -> Unit = { linkClicked ->
            when (linkClicked.type) {
                LinkType.PHONE -> IntentUtils.openPhoneDialer(this@BookingFullCancellationActivity, linkClicked.url)
                LinkType.MAIL -> IntentUtils.openMail(this@BookingFullCancellationActivity, listOf(linkClicked.url))
                LinkType.WEB -> myPortalNavigator.navigateToInAppBrowser(
                    this@BookingFullCancellationActivity,
                    linkClicked.url,
                )

                else -> {}
            }
        }

        // Maps each state to a layout. The Error branch passes an empty trailing lambda to
        // ErrorScreen.
        when (screenState) {
            is BookingFullCancellationViewModel.State.Error ->
                ErrorScreen(screenState.error) {}

            // Loading is matched as a value rather than with is, so it is a single object instance
            // compared by equality.
            BookingFullCancellationViewModel.State.Loading -> LoadingScreen()

            is BookingFullCancellationViewModel.State.Success -> Success(
                conditions = screenState.cancellationConditions,
                locale = userCatalog.currentLocale,
                onContinueCancelClick = viewModel::cancellationConfirmation,
                onHtmlClick = onHtmlClick,
            )

            is BookingFullCancellationViewModel.State.CancellationConfirmation -> {
                // The conditions are re-rendered under the alert. This keeps the page from
                // blanking while the user decides.
                Success(
                    conditions = screenState.cancellationConditions,
                    locale = userCatalog.currentLocale,
                    onContinueCancelClick = viewModel::cancellationConfirmation,
                    onHtmlClick = onHtmlClick,
                )

                // Proceed starts the request through proceedBookingCancellation, and cancel
                // reports the dismissal through cancellationConfirmationDismissed. The alert keeps
                // being composed for as long as the state stays CancellationConfirmation.
                ShowCancelConfirmationAlert(
                    onProceedClick = viewModel::proceedBookingCancellation,
                    onCancelClick = viewModel::cancellationConfirmationDismissed,
                )
            }

            is BookingFullCancellationViewModel.State.CancellationInProgress -> {
                // Passes the same arguments as Success. CancellationInProgress adds a loader on
                // top of that layout.
                CancellationInProgress(
                    conditions = screenState.cancellationConditions,
                    locale = userCatalog.currentLocale,
                    onContinueCancelClick = viewModel::cancellationConfirmation,
                    onHtmlClick = onHtmlClick,
                )
            }

            is BookingFullCancellationViewModel.State.CancellationSucceed -> {
                val cancellationConditions = screenState.cancellationConditions
                // The success text depends on cost. A free cancellation uses fixed text. A
                // cancellation with costs inserts the due date, short-formatted in the user's
                // current locale.
                val cancellationMessage = if (cancellationConditions.isFreeCancellation) {
                    stringResource(R.string.bookings_full_cancel_booking_alert_success_message_free)
                } else {
                    stringResource(
                        R.string.bookings_full_cancel_booking_alert_success_message_with_costs,
                        DateFormatter.toShort(cancellationConditions.dueDate, userCatalog.currentLocale),
                    )
                }

                Success(
                    conditions = cancellationConditions,
                    locale = userCatalog.currentLocale,
                    onContinueCancelClick = viewModel::cancellationConfirmation,
                    onHtmlClick = onHtmlClick,
                )

                // Understood is the only button. It routes to returnToBookingOverview, so the user
                // cannot stay on this screen after it.
                ShowCancellationSuccessAlert(
                    message = cancellationMessage,
                    onUnderstoodClick = ::returnToBookingOverview,
                )
            }

            is BookingFullCancellationViewModel.State.CancellationFailed -> {
                Success(
                    conditions = screenState.cancellationConditions,
                    locale = userCatalog.currentLocale,
                    onContinueCancelClick = viewModel::cancellationConfirmation,
                    onHtmlClick = onHtmlClick,
                )

                // Try again calls proceedBookingCancellation again with the same conditions, and
                // cancel uses the same dismissal handler as the confirmation alert.
                ShowCancellationFailedAlert(
                    onProceedClick = viewModel::proceedBookingCancellation,
                    onCancelClick = viewModel::cancellationConfirmationDismissed,
                )
            }

            else -> {}
        }
    }

    // Success State

    @Composable
    private fun Success(
        conditions: BookingCancellationConditions,
        locale: Locale,
        onContinueCancelClick: () -> Unit,
        onHtmlClick: (LinkClicked) -> Unit,
    ) {
        // Scrollable column with horizontal padding. The verticalScroll keeps the bottom button
        // reachable when the overview card makes the content taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = BentoTheme.foundationSpacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            // Introduction title, followed by two enriched messages.
            BtoText(
                text = stringResource(R.string.bookings_full_cancel_booking_introduction_title),
                style = BentoTheme.materialFontStyle.title,
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            val firstMessage = stringResource(R.string.bookings_full_cancel_booking_introduction_first_message)

            // The text is rendered as enriched text, so links inside the string resource are
            // routed through onHtmlClick.
            BtoEnrichedText(
                text = firstMessage,
                style = BentoTheme.materialFontStyle.body,
                onHtmlLinkClicked = onHtmlClick,
            )

            // The second message is chosen by isFreeCancellation. The free variant inserts the due
            // date formatted with the given locale. The paid variant takes no argument, because
            // the overview card below already shows the due date.
            val cancelMessage = if (conditions.isFreeCancellation) {
                stringResource(
                    R.string.bookings_full_cancel_booking_introduction_second_message_free,
                    DateFormatter.toShort(conditions.dueDate, locale),
                )
            } else {
                stringResource(R.string.bookings_full_cancel_booking_introduction_second_message_with_costs)
            }

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoEnrichedText(
                text = cancelMessage,
                style = BentoTheme.materialFontStyle.body,
                onHtmlLinkClicked = onHtmlClick,
            )

            // The overview card is only added when cancellation has costs. In that case it shows
            // the cost rows and the due date of the conditions.
            if (!conditions.isFreeCancellation) {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

                BtoCard(
                    title = stringResource(R.string.bookings_full_cancel_booking_price_overview_title),
                ) {
                    CancellationConditionsContent(conditions, locale)
                }
            }

            // The larger xl spacer separates the button from the text or card above it.
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xl))

            // The button is wired to the view model's cancellationConfirmation in every state that
            // draws this layout, including while an alert or the loader is over it.
            BtoButton(
                onClick = onContinueCancelClick,
                text = stringResource(R.string.bookings_booking_info_cancel_booking_button_title),
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }
    }

    /**
     * Keeps the conditions visible while the request runs. The loader ignores its dismiss request,
     * so it stays on screen until the state moves on.
     */
    @Composable
    private fun CancellationInProgress(
        conditions: BookingCancellationConditions,
        locale: Locale,
        onContinueCancelClick: () -> Unit,
        onHtmlClick: (LinkClicked) -> Unit,
    ) {
        Success(conditions, locale, onContinueCancelClick, onHtmlClick)
        BtoFloatingLoader(
            text = stringResource(id = R.string.bookings_full_cancel_booking_loading_alert_message),
            onDismissRequest = {}
        )
    }

    /**
     * Confirmation alert with vertically stacked buttons. Its onDismissRequest is empty, so the
     * alert stays up until one of its buttons changes the state.
     */
    @Composable
    private fun ShowCancelConfirmationAlert(onProceedClick: () -> Unit, onCancelClick: () -> Unit) {
        BtoAlert(
            title = stringResource(id = R.string.bookings_full_cancel_booking_alert_cancel_booking_title),
            text = stringResource(id = R.string.bookings_full_cancel_booking_alert_cancel_booking_message),
            buttons = listOf(
                BtoAlertButton.Proceed(
                    textResId = R.string.bookings_full_cancel_booking_alert_button_proceed_title,
                    onClick = onProceedClick,
                ),
                BtoAlertButton.Cancel(
                    textResId = R.string.bookings_full_cancel_booking_alert_button_cancel_title,
                    onClick = onCancelClick,
                )
            ),
            buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
            onDismissRequest = {},
        )
    }

    /**
     * Success alert that takes a ready-built message, so the caller decides between the free and
     * with-costs texts.
     */
    @Composable
    private fun ShowCancellationSuccessAlert(message: String, onUnderstoodClick: () -> Unit) {
        BtoAlert(
            title = stringResource(id = R.string.bookings_full_cancel_booking_alert_success_title),
            text = message,
            buttons = listOf(BtoAlertButton.Understood(onClick = onUnderstoodClick)),
            buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
            onDismissRequest = {}
        )
    }

    /**
     * Failure alert that uses the generic error strings. The Cancel button passes no textResId, so
     * it takes the default label of BtoAlertButton.Cancel.
     */
    @Composable
    fun ShowCancellationFailedAlert(onProceedClick: () -> Unit, onCancelClick: () -> Unit) {
        BtoAlert(
            title = stringResource(id = R.string.generic_dialog_error_title),
            text = stringResource(id = R.string.generic_dialog_error_message),
            buttons = listOf(
                BtoAlertButton.Proceed(
                    textResId = R.string.bookings_full_cancel_booking_alert_button_try_again_title,
                    onClick = onProceedClick,
                ),
                BtoAlertButton.Cancel(
                    onClick = onCancelClick,
                )
            ),
            buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
            onDismissRequest = {},
        )
    }

    // Actions

    private fun returnToBookingOverview() {
        // Opens the main activity on its MY_BOOKING menu item.
        myPortalNavigator.navigateToMainActivity(
            viewContext = this,
            selectedMenuItemType = MenuActivity.MenuItemType.MY_BOOKING,
        )
        // Finishing removes this screen from the back stack, so back does not return to the
        // cancellation flow.
        finish()
    }

    // Extras

    private fun retrieveBookingNumber() = intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    /**
     * Both extra readers force non-null with !!. If getLongOrNull or getStringOrNull yields null,
     * the call throws a NullPointerException. This happens in the view model factory and in
     * onResume.
     */
    private fun retrievePublicationCode() = intent.extras.getStringOrNull(EXTRA_PUBLICATION_CODE)!!

    // Previews

    @Preview
    @Composable
    fun SuccessPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        // Sample conditions use the current time as the date and the fixed amount 1000.0 in three
        // positions. The constructor arguments are positional, so reordering the fields of
        // BookingCancellationConditions means updating this call and the one in
        // CancelInProgressPreview.
        val date = Calendar.getInstance().time
        val amount = 1000.0
        val cancellationConditions = BookingCancellationConditions(
            0L,
            false,
            amount,
            "€",
            "€",
            amount,
            "€",
            "€",
            amount,
            "€",
            "€",
            date
        )

        // The preview renders once for each brand that PreviewsBrandsProvider supplies, inside a
        // Scaffold with the real navigation bar.
        BentoTheme(brand = brand) {
            Scaffold(
                topBar = { NavigationBar() },
                content = {
                    Success(
                        conditions = cancellationConditions,
                        locale = Locale.ENGLISH,
                        onContinueCancelClick = {},
                        onHtmlClick = { _ -> }
                    )
                }
            )
        }
    }

    /**
     * Renders only the confirmation alert, without the screen beneath it.
     */
    @Preview
    @Composable
    fun CancelConfirmationAlertPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        BentoTheme(brand = brand) {
            ShowCancelConfirmationAlert(
                onProceedClick = { },
                onCancelClick = { },
            )
        }
    }

    /**
     * Renders only the failure alert, with both buttons wired to empty lambdas.
     */
    @Preview
    @Composable
    fun CancellationFailedAlertPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        BentoTheme(brand = brand) {
            ShowCancellationFailedAlert(
                onProceedClick = { },
                onCancelClick = { },
            )
        }
    }

    @Preview
    @Composable
    fun CancellationSuccessAlertFreeCancelPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        // The free success message is resolved before the theme block. It only needs the
        // composition's resources, not BentoTheme.
        val message = stringResource(R.string.bookings_full_cancel_booking_alert_success_message_free)
        BentoTheme(brand = brand) {
            ShowCancellationSuccessAlert(
                message = message,
                onUnderstoodClick = { },
            )
        }
    }

    @Preview
    @Composable
    fun CancellationSuccessAlertWithCostPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        // The current time stands in as the due date to show the with-costs success message,
        // short-formatted in English.
        val message = stringResource(
            R.string.bookings_full_cancel_booking_alert_success_message_with_costs,
            DateFormatter.toShort(Calendar.getInstance().time, Locale.ENGLISH)
        )
        BentoTheme(brand = brand) {
            ShowCancellationSuccessAlert(
                message = message,
                onUnderstoodClick = { },
            )
        }
    }

    @Preview
    @Composable
    fun CancelInProgressPreview(
        @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
    ) {
        // Uses the same sample conditions as SuccessPreview, rendered through
        // CancellationInProgress to show the loader over the content.
        val date = Calendar.getInstance().time
        val amount = 1000.0
        val cancellationConditions = BookingCancellationConditions(
            0L,
            false,
            amount,
            "€",
            "€",
            amount,
            "€",
            "€",
            amount,
            "€",
            "€",
            date
        )

        BentoTheme(brand = brand) {
            Scaffold(
                topBar = { NavigationBar() },
                content = {
                    CancellationInProgress(
                        conditions = cancellationConditions,
                        locale = Locale.ENGLISH,
                        onContinueCancelClick = {},
                        onHtmlClick = { _ -> }
                    )
                }
            )
        }
    }
}
