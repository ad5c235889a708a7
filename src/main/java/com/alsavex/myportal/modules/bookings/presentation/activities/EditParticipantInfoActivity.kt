/*
 * Provides an edit form for one booking participant's personal details, driven by a view model
 * whose LiveData state selects what is drawn. The activity reads the booking number and
 * participant id from its intent extras and hands them to the view-model factory. Each state has
 * its own rendering: a loading screen, an error screen with reload, the editable form, the same
 * form frozen under a loader while saving, and leaving the screen once the update is done. Field
 * edits go straight to the view model's change methods. The title is picked in a bottom sheet
 * whose visibility is held in onCreate and passed down as callbacks.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.view.WindowCompat
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoBottomSheet
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoCard
import com.welriria.bento.components.BtoControlItem
import com.welriria.bento.components.BtoDatePicker
import com.welriria.bento.components.BtoEditText
import com.welriria.bento.components.BtoEditTextButton
import com.welriria.bento.components.BtoFloatingLoader
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.extensions.getLongOrNull
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.DefaultErrorMessageFactory
import com.welriria.core.presentation.ErrorMessage
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.utils.DateUtils
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModelFactory
import java.util.Date
import java.util.Locale
import org.kodein.di.instance

class EditParticipantInfoActivity : BaseActivity() {

    /**
     * Resolved lazily through Kodein by its tag; it is read only for the current locale, which
     * drives date formatting and the country name.
     */
    private val userCatalog by instance<UserCatalog>(tag = "DI_CONFIGURATIONS_USER_CATALOG")

    /**
     * The factory lambda runs only when the view model is first created, and reads both intent
     * extras at that point. A missing extra therefore fails at that moment.
     */
    internal val viewModel: EditParticipantInfoViewModel by viewModels {
        EditParticipantInfoViewModelFactory(
            application,
            retrieveBookingNumber(),
            retrieveParticipantId(),
            DefaultDispatcherProvider
        )
    }

    /**
     * Bottom-sheet visibility and sheet state are held here, above ScreenContent. ScreenContent
     * can then open and close the sheet through the two callbacks without owning the flag.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            BentoTheme {
                val bottomSheetState = rememberModalBottomSheetState()
                // Plain remember, so the flag lives as long as this composition and is not written
                // to saved instance state.
                var showBottomSheet by remember { mutableStateOf(false) }
                ScreenContent(
                    model = viewModel,
                    showBottomSheet = showBottomSheet,
                    bottomSheetState = bottomSheetState,
                    hideBottomSheet = { showBottomSheet = false },
                    openBottomSheet = { showBottomSheet = true }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from background, so a visit is tracked each
        // time the screen comes back to the foreground.
        SundioAnalytics.trackScreenVisited(this, SCREEN_NAME, null, retrieveBookingNumber())
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun ScreenContent(
        model: EditParticipantInfoViewModel,
        showBottomSheet: Boolean,
        bottomSheetState: SheetState,
        hideBottomSheet: () -> Unit,
        openBottomSheet: () -> Unit
    ) {
        // observeAsState starts at null before the LiveData has a value. Until then nothing is
        // drawn, including the bottom sheet below.
        val state = model.state.observeAsState().value ?: return

        when (state) {
            is EditParticipantInfoViewModel.State.Error ->
                ErrorScreen(
                    throwable = state.error,
                    onReloadClick = model::reload
                )

            EditParticipantInfoViewModel.State.Loading ->
                LoadingScreen()

            is EditParticipantInfoViewModel.State.Success -> {
                // Holds the alert shown to the user. It is reassigned from genericError.consume()
                // each time this branch recomposes, and set to null when the alert button is
                // tapped.
                var errorMessage by remember { mutableStateOf<ErrorMessage?>(null) }
                errorMessage = state.errorsUi.genericError?.consume()?.let {
                    DefaultErrorMessageFactory().create(LocalContext.current, it)
                }

                errorMessage?.let { message ->
                    val onClick = remember { { errorMessage = null } }
                    AlertErrorMessage(message, onClick)
                }

                // The bar closes the screen or saves the form (SaveParticipantAction, BackPressedAction)
                Column {
                    BtoNavigationBar(
                        backIcon = BentoTheme.componentsParams.btoNavigationBar().navigationIconClose,
                        backIconOnClick = BackPressedAction(this@EditParticipantInfoActivity),
                        actions = listOf(NavigationBarActionItem(
                            text = stringResource(R.string.bookings_edit_participant_save_button),
                            onClick = SaveParticipantAction(this@EditParticipantInfoActivity, state)
                        ))
                    )
                    // All edit callbacks point directly at view-model methods. Each keystroke or
                    // picked date is pushed to the view model, which then feeds inputs and
                    // errorsUi back on the next state.
                    SuccessScreen(
                        locale = userCatalog.getCurrentLocale(),
                        inputs = model.inputs,
                        phoneNumberInputs = model.phoneNumberInputs,
                        rulesUi = state.rulesUi,
                        errorsUi = state.errorsUi,
                        openBottomSheet = openBottomSheet,
                        onChangeName = model::changeFirstName,
                        onChangeSurname = model::changeLastName,
                        onChangeBirthDate = model::changeDateOfBirth,
                        onChangeStreet = model::changeStreet,
                        onChangeHouseNumber = model::changeHouseNumber,
                        onChangeHouseNumberAddition = model::changeHouseNumberAddition,
                        onChangePostalCode = model::changePostalCode,
                        onChangeCity = model::changeCity,
                        onChangePhone = model::changePhone
                    )
                }
            }

            is EditParticipantInfoViewModel.State.UpdatingUser -> {
                // onDismissRequest does nothing, so the loader cannot be dismissed by the user
                // while the update is running.
                BtoFloatingLoader(
                    text = stringResource(R.string.bookings_edit_participant_loader_message),
                    onDismissRequest = {}
                )
                // The form stays visible but ignores all input while the update is running
                SuccessScreen(
                    locale = userCatalog.getCurrentLocale(),
                    inputs = model.inputs,
                    phoneNumberInputs = model.phoneNumberInputs,
                    rulesUi = state.rulesUi,
                    errorsUi = state.errorsUi,
                    openBottomSheet = {},
                    onChangeName = {},
                    onChangeSurname = {},
                    onChangeBirthDate = {},
                    onChangeStreet = {},
                    onChangeHouseNumber = {},
                    onChangeHouseNumberAddition = {},
                    onChangePostalCode = {},
                    onChangeCity = {},
                    onChangePhone = { _, _ -> }
                )
            }

            // When the update finishes, the screen leaves through the back dispatcher, the same
            // path as a back press. This happens from composition whenever this state is drawn.
            EditParticipantInfoViewModel.State.Updated ->
                onBackPressedDispatcher.onBackPressed()

            else -> Unit
        }

        // The sheet is composed only while the flag is true. Dismissing it by swipe or tapping
        // outside calls hideBottomSheet, which clears the flag.
        if (showBottomSheet) {
            BtoBottomSheet(
                onDismissRequest = hideBottomSheet,
                state = bottomSheetState
            ) {
                BottomSheetContent(state, hideBottomSheet)
            }
        }
    }

    /**
     * Draws the title choices, but only for the Success state with a title rule that lists allowed
     * values; in every other case the sheet body is empty.
     */
    @Composable
    private fun BottomSheetContent(
        state: EditParticipantInfoViewModel.State,
        hideBottomSheet: () -> Unit
    ) {
        if (state !is EditParticipantInfoViewModel.State.Success) return

        // The title rule must be a ParticipantRuleString or null. Any other non-null rule subtype
        // makes this cast throw.
        val rule = state.rulesUi.title.rule as ParticipantRule.ParticipantRuleString?
        val allowedValues = rule?.allowedValues ?: return

        ListAllowedValues(
            values = allowedValues,
            selected = state.rulesUi.title.value,
            onClose = hideBottomSheet
        )
    }

    @Composable
    private fun ListAllowedValues(
        values: List<String>,
        selected: String?,
        onClose: () -> Unit
    ) {
        BtoText(
            text = stringResource(R.string.bookings_edit_participant_gender_title),
            style = BentoTheme.materialFontStyle.title,
            modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
        )

        // Each allowed value becomes one radio item. Tapping an item calls viewModel.changeTitle
        // directly, and the check mark follows state.rulesUi.title.value. The sheet stays open
        // after a pick.
        values.forEach { value ->
            BtoControlItem(
                title = getTranslatedParticipantTitle(value),
                onCheckedChanged = { viewModel.changeTitle(value) },
                checkType = BtoCheckItemCheckType.RADIO_BUTTON,
                checked = selected == value
            )
        }

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        // This button only closes the sheet. The chosen title was already sent to the view model
        // when the radio item was tapped.
        BtoButton(
            onClick = { onClose() },
            text = stringResource(R.string.bookings_edit_participant_save_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BentoTheme.foundationSpacing.m)
        )

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    }

    /**
     * Maps the four known title codes to localized strings, for example "Kid" to the kid string.
     * Any other value, such as "Mrs", is returned unchanged. It uses the activity's getString
     * rather than stringResource.
     */
    @Composable
    private fun getTranslatedParticipantTitle(title: String): String {
        return when (title) {
            "Mr" -> getString(R.string.bookings_edit_participant_mr)
            "Ms" -> getString(R.string.bookings_edit_participant_ms)
            "Kid" -> getString(R.string.bookings_edit_participant_kid)
            "Baby" -> getString(R.string.bookings_edit_participant_baby)
            else -> title
        }
    }

    /**
     * Wraps the form in a vertically scrolling column and a titled card. The fields themselves are
     * laid out by SuccessScreenContent, which receives every value and callback unchanged plus
     * this activity.
     */
    @Composable
    private fun SuccessScreen(
        locale: Locale,
        inputs: EditParticipantInfoViewModel.InputsUi,
        phoneNumberInputs: List<String>,
        rulesUi: EditParticipantInfoViewModel.RulesUi,
        errorsUi: EditParticipantInfoViewModel.ErrorsUi,
        openBottomSheet: () -> Unit,
        onChangeName: (value: String) -> Unit,
        onChangeSurname: (value: String) -> Unit,
        onChangeBirthDate: (value: Date) -> Unit,
        onChangeStreet: (value: String) -> Unit,
        onChangeHouseNumber: (value: String) -> Unit,
        onChangeHouseNumberAddition: (value: String) -> Unit,
        onChangePostalCode: (value: String) -> Unit,
        onChangeCity: (value: String) -> Unit,
        onChangePhone: (index: Int, value: String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BtoCard(
                title = stringResource(R.string.bookings_edit_participant_card_title),
                modifier = Modifier.padding(
                    horizontal = BentoTheme.foundationSpacing.m,
                    vertical = BentoTheme.foundationSpacing.l
                )
            ) {
                // The Updating state passes no-op callbacks through this same call. That is how
                // the form stays visible but inert while saving.
                SuccessScreenContent(
                    rulesUi = rulesUi,
                    activity = this@EditParticipantInfoActivity,
                    openBottomSheet = openBottomSheet,
                    inputs = inputs,
                    errorsUi = errorsUi,
                    onChangeName = onChangeName,
                    onChangeSurname = onChangeSurname,
                    locale = locale,
                    onChangeBirthDate = onChangeBirthDate,
                    onChangeStreet = onChangeStreet,
                    onChangeHouseNumber = onChangeHouseNumber,
                    onChangeHouseNumberAddition = onChangeHouseNumberAddition,
                    onChangePostalCode = onChangePostalCode,
                    onChangeCity = onChangeCity,
                    phoneNumberInputs = phoneNumberInputs,
                    onChangePhone = onChangePhone
                ).Content()
            }
        }
    }

    /**
     * Draws one row per phone prefix. phoneNumbers and phoneErrors are read at the same index, so
     * each must have at least as many entries as phonePrefixes, or the indexing throws.
     */
    @Composable
    internal fun PhoneInputs(
        phonePrefixes: List<String>,
        phoneNumbers: List<String>,
        phoneErrors: List<Boolean>,
        enabled: Boolean,
        onChangePhone: (index: Int, value: String) -> Unit
    ) {
        // With no prefixes the whole phone section, including its title, is skipped.
        if (phonePrefixes.isNotEmpty()) {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))

            BtoText(
                text = stringResource(R.string.bookings_edit_participant_phone_title),
                style = BentoTheme.materialFontStyle.label
            )

            phonePrefixes.forEachIndexed { index, prefix ->
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weights 0.15, 0.05 and 0.7 add up to 0.9 and are shared proportionally.
                    // The prefix gets about 17% of the row, the gap about 6% and the number field
                    // about 78%.
                    Box(
                        modifier = Modifier.weight(0.15f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The prefix is shown read-only: the field is disabled and ignores
                        // changes.
                        BtoEditText(
                            value = prefix.getOrDefault(),
                            onValueChange = {},
                            enabled = false,
                            singleLine = true
                        )
                    }
                    Spacer(modifier = Modifier.weight(0.05f))
                    Box(
                        modifier = Modifier.weight(0.7f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The lambda is remembered per onChangePhone and index, so each row keeps
                        // a stable callback that reports its own index with the new text.
                        BtoEditText(
                            value = phoneNumbers[index].getOrDefault(),
                            onValueChange = remember(onChangePhone, index) {
                                { value: String -> onChangePhone(index, value) }
                            },
                            enabled = enabled,
                            isError = phoneErrors[index],
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                            singleLine = true
                        )
                    }
                }
            }
        }
    }

    /**
     * This and the following text inputs forward to InputWithTitle with their own label. enabled
     * and isError are passed through as given.
     */
    @Composable
    internal fun CityInput(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onChangeCity: (value: String) -> Unit
    ) {
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_city_title),
            value = value,
            isError = isError,
            enabled = enabled,
            onChangeValue = onChangeCity
        )
    }

    @Composable
    internal fun PostalCodeInput(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onChangePostalCode: (value: String) -> Unit
    ) {
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_postal_code_title),
            value = value,
            isError = isError,
            enabled = enabled,
            onChangeValue = onChangePostalCode
        )
    }

    @Composable
    internal fun StreetInput(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onChangeStreet: (value: String) -> Unit
    ) {
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_street_title),
            value = value,
            isError = isError,
            enabled = enabled,
            onChangeValue = onChangeStreet
        )
    }

    /**
     * The handler passed in as onChangeStreet is forwarded as the field's change callback.
     */
    @Composable
    internal fun HouseNumberInput(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onChangeStreet: (value: String) -> Unit
    ) {
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_house_number_title),
            value = value,
            isError = isError,
            enabled = enabled,
            onChangeValue = onChangeStreet
        )
    }

    /**
     * Same layout as the house-number field with a different label. The onChangeStreet parameter
     * is again forwarded as is.
     */
    @Composable
    internal fun HouseNumberAdditionInput(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onChangeStreet: (value: String) -> Unit
    ) {
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_house_number_addition_title),
            value = value,
            isError = isError,
            enabled = enabled,
            onChangeValue = onChangeStreet
        )
    }

    /**
     * Shows the date as read-only button text and opens a date picker on tap. Only a date
     * confirmed in the picker reaches onChangeBirthDate.
     */
    @Composable
    internal fun DateOfBirthInput(
        value: Date?,
        enabled: Boolean,
        dateOfBirthRule: ParticipantRule.ParticipantRuleDateOfBirth?,
        locale: Locale,
        onChangeBirthDate: (value: Date) -> Unit
    ) {
        // A null date makes value!! throw. The catch logs it and shows an empty string, and a
        // formatting failure takes the same path.
        val formattedValue = try {
            DateFormatter.toFullDateWithoutDay(value!!, locale)
        } catch (e: Exception) {
            SundioLog.e("MyPortal", e)
            ""
        }

        // Picker visibility is local to this field; it is not held by the activity or the view
        // model.
        val (pickerVisible, setPickerVisible) = remember { mutableStateOf(false) }

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        BtoText(
            text = stringResource(R.string.bookings_edit_participant_birthdate_title),
            style = BentoTheme.materialFontStyle.label
        )

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        BtoEditTextButton(
            text = formattedValue,
            onClick = { setPickerVisible(true) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled
        )

        if (pickerVisible) {
            // The current date is passed as the end of that day. min and max come from the rule's
            // range and are null when there is no rule or range.
            BtoDatePicker(
                date = value?.let { DateUtils.getDateAtEndOfDay(it) },
                minDate = dateOfBirthRule?.range?.min,
                maxDate = dateOfBirthRule?.range?.max,
                onDismiss = { setPickerVisible(false) },
                onDateChanged = { date ->
                    setPickerVisible(false)
                    date?.let { onChangeBirthDate(it) }
                },
                onDismissRequest = { setPickerVisible(false) }
            )
        }
    }

    @Composable
    internal fun SurnameInput(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onChangeSurname: (value: String) -> Unit
    ) {
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_surname_title),
            value = value,
            isError = isError,
            enabled = enabled,
            onChangeValue = onChangeSurname
        )
    }

    @Composable
    internal fun NameInput(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onChangeName: (value: String) -> Unit
    ) {
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_firstname_title),
            value = value,
            isError = isError,
            enabled = enabled,
            onChangeValue = onChangeName
        )
    }

    /**
     * Shows the localized title and opens the bottom sheet on tap. The actual choice is made in
     * ListAllowedValues.
     */
    @Composable
    internal fun TitleInput(
        value: String,
        enabled: Boolean,
        openBottomSheet: () -> Unit
    ) {
        BtoText(
            text = stringResource(R.string.bookings_edit_participant_gender_title),
            style = BentoTheme.materialFontStyle.label
        )

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
        BtoEditTextButton(
            text = getTranslatedParticipantTitle(value),
            onClick = openBottomSheet,
            enabled = enabled
        )
    }

    /**
     * Read-only field: it is always disabled, never in error, and ignores edits.
     */
    @Composable
    internal fun CountryInput(
        value: String,
        locale: Locale
    ) {
        // value is used as the country code and the current locale's country as the language code.
        // Only the country part affects displayCountry, which Java names in the default display
        // locale. For example, value "NL" yields the name of the Netherlands.
        InputWithTitle(
            title = stringResource(R.string.bookings_edit_participant_country_title),
            value = Locale(locale.country, value).displayCountry,
            isError = false,
            enabled = false,
            onChangeValue = {}
        )
    }

    /**
     * Shared layout for the text fields: spacer, label, smaller spacer, then a single-line field.
     * Every field gets the same generic error text, shown according to isError.
     */
    @Composable
    private fun InputWithTitle(
        title: String,
        value: String,
        isError: Boolean,
        enabled: Boolean,
        onChangeValue: (value: String) -> Unit
    ) {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        BtoText(
            text = title,
            style = BentoTheme.materialFontStyle.label
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
        BtoEditText(
            value = value,
            onValueChange = onChangeValue,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            isError = isError,
            error = stringResource(R.string.bookings_edit_participant_error_field),
            singleLine = true
        )
    }

    @Composable
    private fun AlertErrorMessage(errorMessage: ErrorMessage, clearErrorMessage: () -> Unit) {
        // onDismissRequest is a no-op, so the alert closes only through its button, which clears
        // the error message.
        BtoAlert(
            title = errorMessage.title,
            text = errorMessage.message,
            buttons = listOf(
                BtoAlertButton.Understood(
                    textResId = R.string.generic_got_it,
                    onClick = clearErrorMessage
                )
            ),
            onDismissRequest = {}
        )
    }

    /**
     * Throws if the extra is absent, because getLongOrNull yields no value and !! fails. The view
     * model and screen tracking both depend on it.
     */
    internal fun retrieveBookingNumber(): Long =
        intent.extras.getLongOrNull(EXTRA_BOOKING_NUMBER)!!

    /**
     * Same requirement as the booking number: the activity must be started with this extra set.
     */
    private fun retrieveParticipantId(): Long =
        intent.extras.getLongOrNull(EXTRA_PARTICIPANT_ID)!!

    companion object {

        /**
         * Name sent with the screen-visit analytics event in onResume.
         */
        private const val SCREEN_NAME = "EditParticipantInfo"

        /**
         * Extra keys shared by getCallingIntent, which writes them, and the retrieve methods,
         * which read them back. Both sides must use the same keys.
         */
        private const val EXTRA_BOOKING_NUMBER = "EXTRA_BOOKING_NUMBER"
        private const val EXTRA_PARTICIPANT_ID = "EXTRA_PARTICIPANT_ID"

        /**
         * Builds the only intent this activity reads correctly: both ids are written as Long
         * extras, matching the Long reads in the retrieve methods.
         */
        fun getCallingIntent(
            context: Context,
            bookingNumber: Long,
            participantId: Long
        ): Intent {
            val intent = Intent(context, EditParticipantInfoActivity::class.java)
            intent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber)
            intent.putExtra(EXTRA_PARTICIPANT_ID, participantId)
            return intent
        }
    }
}
