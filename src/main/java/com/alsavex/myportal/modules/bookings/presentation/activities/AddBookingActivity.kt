/*
 * Runs a Compose screen where the user links a booking by entering a booking number, a last name
 * and a departure date. The activity builds the view model through its factory and reads the
 * skip-button flag from the launching intent. It then passes the view model's LiveData state to
 * ScreenContent, which draws one of three layouts: the editable form, the locked form under a
 * loader, or the locked form under a success alert. Typed text comes from model.inputs, while the
 * departure date and any error come from the current state object. Each error event raises at most
 * one alert. The screen slides up on open and down on close, using per-activity transitions on API
 * 34 and later and a pending transition in finish below that.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.data.exception.AddBookingException
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModelFactory
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoDatePicker
import com.welriria.bento.components.BtoEditText
import com.welriria.bento.components.BtoEditTextButton
import com.welriria.bento.components.BtoFloatingLoader
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.exception.TimeoutException
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessage
import com.welriria.core.presentation.Event
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.utils.DateUtils
import org.kodein.di.instance
import java.util.Date
import java.util.Locale

class AddBookingActivity : BaseActivity() {

    /**
     * Resolved lazily from the Kodein container by its tag; only its currentLocale is used, to
     * format the departure date label.
     */
    private val userCatalog: UserCatalog by instance(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    /**
     * The viewModels delegate creates the view model on first access, keeps it for the activity
     * across configuration changes, and builds it once through the factory from the application
     * and the default dispatcher provider.
     */
    private val viewModel: AddBookingViewModel by viewModels {
        AddBookingViewModelFactory(
            application,
            DefaultDispatcherProvider
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once before setContent, so the composition receives a fixed value instead of
        // reading the intent again on every recomposition.
        val showSkipButton = retrieveShowSkipButton()
        // On API 34 and later the transitions are registered up front. On open, this screen rises
        // from the bottom while the screen below stays still; on close, it drops back down. Older
        // versions get the close animation in finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.activity_appear_from_bottom,
                R.anim.no_animation
            )
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                R.anim.no_animation,
                R.anim.activity_disappear_to_bottom
            )
        }
        setContent {
            BentoTheme {
                ScreenContent(
                    locale = userCatalog.currentLocale,
                    model = viewModel,
                    showSkipButton = showSkipButton,
                    onFinish = { finish() }
                )
            }
        }
    }

    /**
     * Runs on every resume, so coming back to the screen from another app or screen counts as a
     * new visit.
     */
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }

    /**
     * The pending transition must follow super.finish so that it applies to this closing. It is
     * skipped on API 34 and later because onCreate already registered the close transition there.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(
                R.anim.no_animation,
                R.anim.activity_disappear_to_bottom
            )
        }
    }

    /**
     * The !! makes the extra a precondition: if getBooleanOrNull yields null, this throws inside
     * onCreate. getCallingIntent always puts the extra, so launch the screen through it.
     */
    private fun retrieveShowSkipButton(): Boolean {
        return intent.extras.getBooleanOrNull(EXTRA_SHOW_SKIP_SKIP_BUTTON)!!
    }

    @Composable
    private fun ScreenContent(
        locale: Locale,
        model: AddBookingViewModel,
        showSkipButton: Boolean,
        onFinish: () -> Unit
    ) {
        // observeAsState gives null until the LiveData emits its first state, and returning early
        // draws nothing until then.
        val viewState = model.state.observeAsState().value ?: return
        // Any state other than the three handled here draws an empty screen.
        when (viewState) {
            is AddBookingViewModel.State.AddBooking -> {
                AddBooking(
                    locale = locale,
                    model.inputs.bookingNumber,
                    model.inputs.lastName,
                    departureDate = viewState.departureDate,
                    errorEvent = viewState.error,
                    showSkipButton = showSkipButton,
                    onChangeBookingNumber = model::changeBookingNumber,
                    onChangeLastName = model::changeLastName,
                    onChangeDepartureDate = model::changeDepartureDate,
                    onAddBookingClick = model::addBooking,
                    onFinish = onFinish
                )
            }
            is AddBookingViewModel.State.AddingBooking -> {
                // The loader's dismiss request does nothing, so the user can't close it while the
                // request runs. The locked form behind it keeps showing the entered values.
                BtoFloatingLoader(onDismissRequest = {})
                AddBookingEditionDisabled(
                    locale = locale,
                    model.inputs.bookingNumber,
                    model.inputs.lastName,
                    departureDate = viewState.departureDate,
                    showSkipButton = showSkipButton
                )
            }
            is AddBookingViewModel.State.BookingAdded -> {
                // The success alert's only button runs onFinish, which closes the activity. The
                // locked form stays behind it so the values can't change before the screen goes
                // away.
                BookingAddedSuccessfullyAlert(onFinish)
                AddBookingEditionDisabled(
                    locale = locale,
                    model.inputs.bookingNumber,
                    model.inputs.lastName,
                    departureDate = viewState.departureDate,
                    showSkipButton = showSkipButton
                )
            }
            else -> {}
        }
    }

    /**
     * Reuses AddBooking with a null error and empty callbacks. Fields show their values, but
     * edits, button clicks and date picks have no effect, and no error alert can open. The add
     * button still takes its enabled look from the values, so it may look active while doing
     * nothing.
     */
    @Composable
    private fun AddBookingEditionDisabled(
        locale: Locale,
        bookingNumber: String,
        lastName: String,
        departureDate: Date?,
        showSkipButton: Boolean
    ) {
        AddBooking(
            locale = locale,
            bookingNumber = bookingNumber,
            lastName = lastName,
            departureDate = departureDate,
            errorEvent = null,
            showSkipButton = showSkipButton,
            onChangeBookingNumber = {},
            onChangeLastName = {},
            onChangeDepartureDate = {},
            onAddBookingClick = {},
            onFinish = {}
        )
    }

    /**
     * A stateless form: all values and the error come from the caller. Its only local state is the
     * two remembered flags, showAlert and showDatePicker. Pressing the keyboard action on the
     * last-name field opens the date picker, chaining the three inputs in order.
     */
    @Composable
    private fun AddBooking(
        locale: Locale,
        bookingNumber: String,
        lastName: String,
        departureDate: Date?,
        errorEvent: Event<Exception>?,
        showSkipButton: Boolean,
        onChangeBookingNumber: (String) -> Unit,
        onChangeLastName: (String) -> Unit,
        onChangeDepartureDate: (Date) -> Unit,
        onAddBookingClick: () -> Unit,
        onFinish: () -> Unit

    ) {
        ////////////////////////////
        // Alert Error
        ///////////////////////////
        // Here is shown only the generic error.
        // The manage of field errors are manage on each component
        /////////////////////////////////////////

        // error
        var showAlert by remember { mutableStateOf(false) }

        // date label
        val dateLabel = try {
            // A null date gives an empty label. A formatter failure for the user's locale is
            // logged and also gives an empty label, so the field shows its placeholder instead of
            // the screen crashing.
            departureDate?.let { DateFormatter.toFullDateWithoutDay(departureDate, locale) } ?: ""
        } catch (e: Exception) {
            SundioLog.e("MyPortal", e)
            ""
        }

        // validation
        val isFormValid =
            bookingNumber.isNotBlank() &&
            lastName.isNotBlank() &&
            departureDate != null

        // error
        val throwable = errorEvent?.peek()
        // Only the first error in the list matters. Any error that is not an AddBookingException,
        // such as a timeout, leaves fieldError null and so always takes the alert path below.
        val exception = throwable as? AddBookingException
        val fieldError = exception?.addBookingErrors?.firstOrNull()
        // An alert opens only for an event that has not been consumed and whose first error is not
        // one of the three field errors. For example, [DepartureDateDoesNotMatch] opens no alert
        // and only marks the date field, [MainBookerNotLinked] opens an alert, and an empty list
        // opens the generic alert. fieldError is computed whether or not the event was consumed,
        // so field marks stay as long as the state holds the same event.
        if (errorEvent != null &&
            !errorEvent.hasBeenConsumed &&
            !(fieldError is AddBookingException.Error.BookingNumberNotFound ||
                    fieldError is AddBookingException.Error.LastNameDoesNotMatch ||
                    fieldError is AddBookingException.Error.DepartureDateDoesNotMatch)
        ) {
            // The flag is set and the event consumed during composition. The remembered flag keeps
            // the alert up across recompositions, and the consumed event stops it from reopening
            // after the user dismisses it.
            showAlert = true
            errorEvent.consume()
        }
        if (showAlert) {
            // The raw throwable is passed on, not the cast exception, so non-booking errors can
            // still get a message from the default factory.
            BookingAddedErrorAlert(throwable) {
                showAlert = false
            }
        }

        // date picker
        var showDatePicker by remember { mutableStateOf(false) }

        /////////////////
        // Composable
        ////////////////
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(BentoTheme.foundationSpacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // booking number
            BtoEditText(
                value = bookingNumber,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.add_booking_booking_number_placeholder),
                onValueChange = onChangeBookingNumber,
                isError = fieldError is AddBookingException.Error.BookingNumberNotFound,
                error = stringResource(R.string.add_booking_booking_number_error),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )
            // Each field's isError reads the same first error, so at most one field is marked at a
            // time.
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))

            // last name
            BtoEditText(
                value = lastName,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.add_booking_last_name_placeholder),
                onValueChange = onChangeLastName,
                isError = fieldError is AddBookingException.Error.LastNameDoesNotMatch,
                error = stringResource(R.string.add_booking_last_name_not_match_error),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onAny = { showDatePicker = true }),
                singleLine = true
            )
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))

            // date
            BtoEditTextButton(
                onClick = {
                    showDatePicker = true
                },
                modifier = Modifier.fillMaxWidth(),
                text = dateLabel,
                placeholder = stringResource(R.string.add_booking_departure_date_placeholder),
                isError = fieldError is AddBookingException.Error.DepartureDateDoesNotMatch,
                error = stringResource(R.string.add_booking_departure_date_error)
            )
            // The add button below is enabled only when the booking number and last name are not
            // blank and a date is set. For example, "3642", "   " and a date give a disabled
            // button, because whitespace counts as blank.
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xl))

            // buttons
            Spacer(modifier = Modifier.weight(1f))
            // The click goes straight to the view model. The view model is responsible for moving
            // the state to AddingBooking, which then locks the form.
            BtoButton(
                onClick = onAddBookingClick,
                text = stringResource(R.string.add_booking_add_booking_button),
                modifier = Modifier.fillMaxWidth(),
                enabled = isFormValid
            )
            // Skip uses the same onFinish as the success alert, closing the screen without adding
            // a booking.
            if (showSkipButton) {
                Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
                BtoButton(
                    onClick = onFinish,
                    text = stringResource(R.string.add_booking_skip_button),
                    modifier = Modifier.fillMaxWidth(),
                    colors = BentoTheme.componentsParams.btoButton().tertiaryGreyColors
                )
            }

        }

        ///////////////////////
        // Date Picker Dialog
        ///////////////////////
        if (showDatePicker) {
            // The picker opens with the current date, if any. A null pick is ignored, but the
            // picker still closes. Every close path clears the flag, so the picker only reopens
            // from the date field or the last-name keyboard action.
            BtoDatePicker(
                date = departureDate,
                onDismiss = {
                    showDatePicker = false
                },
                onDateChanged = {
                    it?.let { date -> onChangeDepartureDate(date) }
                    showDatePicker = false
                },
                onDismissRequest = {
                    showDatePicker = false
                }
            )
        }
    }

    // --------------------------------------------------------------------------------------------
    //region Dialogs
    // --------------------------------------------------------------------------------------------

    @Composable
    private fun BookingAddedErrorAlert(error: Exception?, onUnderstoodClick: () -> Unit) {
        // The cast and first-error lookup match the ones in AddBooking, so the alert's message
        // describes the same error that opened it.
        val addBookingException = error as? AddBookingException
        val firstError = addBookingException?.addBookingErrors?.firstOrNull()

        // Branches are checked in order. MainBookerNotLinked gets its own title and message.
        // CustomerAlreadyLinked gets its own message under the shared title. Any other
        // AddBookingException, including an empty list, gets the shared title and message.
        // Everything else is passed to DefaultErrorMessageFactory with the current context.
        val message: ErrorMessage = when {
            firstError is AddBookingException.Error.MainBookerNotLinked ->
                ErrorMessage(
                    title = stringResource(R.string.add_booking_main_booker_not_linked_title),
                    message = stringResource(R.string.add_booking_main_booker_not_linked_message)
                )
            firstError is AddBookingException.Error.CustomerAlreadyLinked ->
                ErrorMessage(
                    title = stringResource(R.string.add_booking_error_alert_title),
                    message = stringResource(R.string.add_booking_customer_already_linked_message)
                )
            addBookingException != null ->
                ErrorMessage(
                    title = stringResource(R.string.add_booking_error_alert_title),
                    message = stringResource(R.string.add_booking_error_alert_message)
                )
            else ->
                DefaultErrorMessageFactory().create(LocalContext.current, error)
        }

        // The dismiss request does nothing, so tapping outside or pressing back leaves the alert
        // up; only the Understood button clears showAlert.
        BtoAlert(
            onDismissRequest = {},
            buttons = listOf(
                BtoAlertButton.Understood(onClick = onUnderstoodClick)
            ),
            title = message.title,
            text = message.message
        )
    }

    @Composable
    private fun BookingAddedSuccessfullyAlert(onUnderstoodClick: () -> Unit) {
        // Same non-dismissable alert, but the button uses the success-specific label instead of
        // the default Understood text.
        BtoAlert(
            onDismissRequest = {},
            buttons = listOf(
                BtoAlertButton.Understood(
                    textResId = R.string.add_booking_success_alert_ok_button,
                    onClick = onUnderstoodClick
                )
            ),
            title = stringResource(R.string.add_booking_success_alert_title),
            text = stringResource(R.string.add_booking_success_alert_message)
        )
    }

    //endregion

    // --------------------------------------------------------------------------------------------
    //region Previews
    // --------------------------------------------------------------------------------------------


    @Composable
    private fun AddBookingFieldErrorPreview() {
        // DepartureDateDoesNotMatch is a field error, so this shows the date field marked and no
        // alert.
        BentoTheme {
            AddBooking(
                locale = Locale.UK,
                bookingNumber = "3642",
                lastName = "Doe",
                departureDate = DateUtils.today,
                errorEvent = Event(
                    AddBookingException(
                        listOf(AddBookingException.Error.DepartureDateDoesNotMatch)
                    )
                ),
                showSkipButton = false,
                onChangeBookingNumber = {},
                onChangeLastName = {},
                onChangeDepartureDate = {},
                onAddBookingClick = {},
                onFinish = {}
            )
        }
    }

    @Composable
    private fun AddBookingPreview() {
        BentoTheme {
            // MainBookerNotLinked is not a field error, so this shows the alert with the
            // main-booker title and message over the form.
            AddBooking(
                locale = Locale.UK,
                bookingNumber = "3642",
                lastName = "Doe",
                departureDate = DateUtils.today,
                errorEvent = Event(
                    AddBookingException(
                        listOf(AddBookingException.Error.MainBookerNotLinked)
                    )
                ),
                showSkipButton = false,
                onChangeBookingNumber = {},
                onChangeLastName = {},
                onChangeDepartureDate = {},
                onAddBookingClick = {},
                onFinish = {}
            )
        }
    }

    @Composable
    private fun AddBookingWithSkipPreview() {
        BentoTheme {
            // Same alert as the previous preview, with the skip button shown under the add button.
            AddBooking(
                locale = Locale.UK,
                bookingNumber = "3642",
                lastName = "Doe",
                departureDate = DateUtils.today,
                errorEvent = Event(
                    AddBookingException(
                        listOf(AddBookingException.Error.MainBookerNotLinked)
                    )
                ),
                showSkipButton = true,
                onChangeBookingNumber = {},
                onChangeLastName = {},
                onChangeDepartureDate = {},
                onAddBookingClick = {},
                onFinish = {}
            )
        }
    }

    @Composable
    private fun AddBookingAlertErrorPreview() {
        BentoTheme {
            // MainBookerNotLinked again, so the alert uses its own title and message rather than
            // the shared ones.
            AddBooking(
                locale = Locale.UK,
                bookingNumber = "3642",
                lastName = "Doe",
                departureDate = DateUtils.today,
                errorEvent = Event(
                    AddBookingException(
                        listOf(AddBookingException.Error.MainBookerNotLinked)
                    )
                ),
                showSkipButton = false,
                onChangeBookingNumber = {},
                onChangeLastName = {},
                onChangeDepartureDate = {},
                onAddBookingClick = {},
                onFinish = {}
            )
        }
    }

    @Composable
    private fun AddBookingAlertNotSpecificErrorPreview() {
        BentoTheme {
            // An empty error list leaves fieldError null, so the alert opens with the shared
            // add-booking title and message.
            AddBooking(
                locale = Locale.UK,
                bookingNumber = "3642",
                lastName = "Doe",
                departureDate = DateUtils.today,
                errorEvent = Event(
                    AddBookingException(listOf())
                ),
                showSkipButton = false,
                onChangeBookingNumber = {},
                onChangeLastName = {},
                onChangeDepartureDate = {},
                onAddBookingClick = {},
                onFinish = {}
            )
        }
    }

    @Composable
    private fun AddBookingGenericAlertErrorPreview() {
        BentoTheme {
            // A timeout is not an AddBookingException, so the alert text comes from
            // DefaultErrorMessageFactory.
            AddBooking(
                locale = Locale.UK,
                bookingNumber = "3642",
                lastName = "Doe",
                departureDate = DateUtils.today,
                errorEvent = Event(
                    TimeoutException()
                ),
                showSkipButton = false,
                onChangeBookingNumber = {},
                onChangeLastName = {},
                onChangeDepartureDate = {},
                onAddBookingClick = {},
                onFinish = {}
            )
        }
    }

    @Composable
    private fun AddBookingEditionDisabledPreview() {
        BentoTheme {
            // Shows the locked form with filled values and no error, as it appears behind the
            // loader and the success alert.
            AddBookingEditionDisabled(
                locale = Locale.UK,
                bookingNumber = "3642",
                lastName = "Doe",
                departureDate = DateUtils.today,
                showSkipButton = false
            )
        }
    }

    //endregion

    // --------------------------------------------------------------------------------------------
    //region Companion Object
    // --------------------------------------------------------------------------------------------

    companion object {
        /**
         * Name sent to analytics on each resume.
         */
        private const val SCREEN_NAME = "AddBooking"

        /**
         * Intent extra key shared by getCallingIntent and retrieveShowSkipButton; both must use
         * this same constant.
         */
        private const val EXTRA_SHOW_SKIP_SKIP_BUTTON = "EXTRA_SHOW_SKIP_SKIP_BUTTON"

        /**
         * Always puts the skip flag, which retrieveShowSkipButton requires, so this is the way to
         * build an intent that won't fail in onCreate.
         */
        fun getCallingIntent(context: Context, showSkipButton: Boolean): Intent {
            return Intent(context, AddBookingActivity::class.java).apply {
                putExtra(EXTRA_SHOW_SKIP_SKIP_BUTTON, showSkipButton)
            }
        }
    }

    //endregion
}
