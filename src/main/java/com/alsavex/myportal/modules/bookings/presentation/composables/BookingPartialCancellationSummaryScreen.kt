/*
 * Renders the partial-cancellation summary screen for a booking, drawing whatever state the view
 * model's LiveData currently holds. The entry composable builds the scaffold and hands off to a
 * dispatcher that picks one composable per state. Every cancellation state redraws the same
 * summary form (participant list, comment box, terms checkbox, send button) and then adds a loader
 * or an alert on top. The comment text and the terms-alert flag are remembered once above the
 * state switch, so they carry across state changes. The typed comment is read only when a
 * cancellation call is sent to the view model.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantAgeCategory
import com.alsavex.myportal.modules.bookings.presentation.decorators.ParticipantDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationSummaryViewModel
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoAlertButtonsOrientation
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoCard
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoEditText
import com.welriria.bento.components.BtoFloatingLoader
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.internal.BtoCheckItem
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.internal.BtoEnrichedText
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LinkClicked
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.PreviewBentoComponent
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import java.util.Locale

/**
 * Public entry point: the scaffold supplies the top bar with the back action from the params, and
 * the content column applies the scaffold's inner padding so the body starts below the bar.
 */
@Composable
fun BookingPartialCancellationSummaryScreen(
    viewModel: BookingPartialCancellationSummaryViewModel,
    contentParams: BookingPartialCancellationSummaryParams
) {
    SideEffect {}

    // The padding from innerPadding is applied after the background, so the screen colour fills
    // the full size while the content is inset.
    Scaffold(
        topBar = {
            BtoNavigationBar(
                title = stringResource(id = R.string.bookings_partial_cancel_booking_title),
                backIconOnClick = contentParams.onNavigationBackClick
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = BentoTheme.materialColor.screenBackground)
                    .padding(paddingValues = innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every state, including loading and error, is drawn inside this one themed,
                // padded column.
                ScreenContent(viewModel, contentParams)
            }
        },
    )
}

/**
 * Maps the current view-model state to exactly one branch. It also owns the two pieces of local UI
 * state that the branches share.
 */
@Composable
private fun ScreenContent(
    viewModel: BookingPartialCancellationSummaryViewModel,
    contentParams: BookingPartialCancellationSummaryParams
) {
    // observeAsState yields null until the LiveData holds a value; returning early leaves the
    // column empty rather than guessing a default state.
    val screenState = viewModel.state.observeAsState().value ?: return

    // Declared above the when so the same text state is passed to every branch. A comment typed in
    // the form is still there when the screen moves to confirmation, failure or success and back.
    val sendTextInput = remember { mutableStateOf("") }
    // The flag lives here rather than in the view model. It is set by the send handler and cleared
    // by the alert's Understood button.
    val showTermsAndConditionsAlert = remember { mutableStateOf(false) }
    // The when covers each State subtype that is matched, with Loading matched as an object
    // instead of by type check.
    when (screenState) {
        is BookingPartialCancellationSummaryViewModel.State.CancellationConfirmation -> {
            // Continue sends the current comment text to the view model; Cancel asks it to leave
            // the confirmation step.
            CancellationConfirmation(
                screenState,
                contentParams.userCatalog.currentLocale,
                sendTextInput,
                onContinueClick = {
                    viewModel.proceedParticipantCancellation(sendTextInput.value)
                },
                onCancelClick = {
                    viewModel.dismissConfirmation()
                }
            )
        }

        is BookingPartialCancellationSummaryViewModel.State.CancellationFailed -> {
            // Retry repeats the same call as the confirmation's Continue, with the comment text as
            // it stands at the time of the click.
            CancellationFailed(
                screenState,
                sendTextInput,
                contentParams.userCatalog.currentLocale,
                onRetryClick = {
                    viewModel.proceedParticipantCancellation(sendTextInput.value)
                },
                onCancelClick = {
                    viewModel.dismissConfirmation()
                }
            )
        }

        is BookingPartialCancellationSummaryViewModel.State.CancellationInProgress -> {
            // No callbacks are passed: the in-progress view only shows the form under a loader.
            CancellationInProgress(screenState, sendTextInput, contentParams.userCatalog.currentLocale)
        }

        is BookingPartialCancellationSummaryViewModel.State.CancellationSucceed -> {
            // The Understood action comes straight from the params, so leaving the screen after
            // success is handled by the caller.
            CancellationSucceed(
                screenState,
                sendTextInput,
                contentParams.userCatalog.currentLocale,
                contentParams.onCancellationSucceedUnderstoodClick
            )
        }

        is BookingPartialCancellationSummaryViewModel.State.Error -> {
            // Reload is passed as a function reference, so the error screen triggers the view
            // model's reload without any local state.
            ErrorScreen(throwable = screenState.error, onReloadClick = viewModel::reload)
        }

        // Loading is matched without "is", so State.Loading must be a single object for this
        // branch to be reached.
        BookingPartialCancellationSummaryViewModel.State.Loading -> {
            LoadingScreen()
        }

        is BookingPartialCancellationSummaryViewModel.State.Success -> {
            // Terms acceptance comes from the view-model state, while the comment text and the
            // alert flag are local.
            Success(
                selectedParticipants = screenState.selectedParticipants,
                termsAccepted = screenState.termsAccepted,
                comments = sendTextInput,
                showTermsAndConditionsAlert = showTermsAndConditionsAlert,
                locale = contentParams.userCatalog.currentLocale,
                onCheckChanged = viewModel::termsAndConditionsAccepted,
                onSendCancellationRequestClick = {
                    val proceed = viewModel.proceedToCancellationConfirmation()
                    showTermsAndConditionsAlert.value = !proceed
                },
                onHtmlLinkClicked = contentParams.onHtmlLinkClicked
            )
        }
    }
}

/**
 * Shared body for the Success state and every overlay state. It stacks, in order: participants,
 * the comment box, the terms section, the send button, and the terms alert when its flag is set.
 * The default for showTermsAndConditionsAlert is a fresh, unremembered false state, so callers
 * that omit it never show that alert.
 */
@Composable
internal fun Success(
    selectedParticipants: List<Participant>,
    termsAccepted: Boolean,
    comments: MutableState<String>,
    showTermsAndConditionsAlert: MutableState<Boolean> = mutableStateOf(false),
    locale: Locale,
    onCheckChanged: (Boolean) -> Unit,
    onSendCancellationRequestClick: () -> Unit,
    onHtmlLinkClicked: (LinkClicked) -> Unit
) {
    // The column scrolls vertically, so a six-line comment box and a long participant list still
    // fit on small screens.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = BentoTheme.foundationSpacing.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ParticipantList(selectedParticipants = selectedParticipants, locale = locale)
        CommentsText(comments)
        TermsAndConditionsSection(
            termsAccepted = termsAccepted,
            onCheckChanged = onCheckChanged,
            onHtmlLinkClicked
        )
        SendCancellationRequestButton(onSendCancellationRequestClick)
        // The alert is composed only while the flag is true. Clearing it from the alert's button
        // removes the alert on the next recomposition.
        if (showTermsAndConditionsAlert.value) TermsAndConditionsAlert(showTermsAndConditionsAlert)
    }
}

/**
 * Lists the chosen participants' full names inside a titled card, with a spacer above the card.
 */
@Composable
private fun ParticipantList(
    selectedParticipants: List<Participant>,
    locale: Locale
) {
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    BtoCard(title = stringResource(id = R.string.bookings_partial_cancel_booking_summary_selected_participants_title)) {
        Column(
            modifier = Modifier
        ) {
            // Decorators are rebuilt on each recomposition from the locale and the participant.
            // The displayed name comes from ParticipantDecorator.fullName, not from the raw
            // fields.
            val decorators = selectedParticipants.map { participant ->
                ParticipantDecorator(locale = locale, participant = participant)
            }
            // Separators go only before entries after the first, so N participants get N−1
            // dividers. Example: two participants give name, spacer, divider, spacer, name. An
            // empty list leaves the card with only its trailing spacer.
            decorators.forEachIndexed { index, participantDecorator ->
                if (index != 0) {
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                    BtoDivider(modifier = Modifier.fillMaxWidth())
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                }
                BtoText(text = participantDecorator.fullName, style = BentoTheme.materialFontStyle.label)
            }
        }
        // Bottom spacing inside the card, added after the list whatever its length.
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    }
}

/**
 * Titled multi-line input bound to the shared comment state, so edits write straight into the
 * state that ScreenContent sends on Continue or Retry.
 */
@Composable
private fun CommentsText(
    textInput: MutableState<String>
) {
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    BtoText(
        text = stringResource(id = R.string.bookings_partial_cancel_booking_summary_cancellation_reason_title),
        style = BentoTheme.materialFontStyle.title
    )
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
    // minLines and maxLines are both 6, which keeps the box at a fixed six-line height whether it
    // is empty or full.
    BtoEditText(
        modifier = Modifier.fillMaxWidth(),
        value = textInput.value,
        placeholder = stringResource(id = R.string.bookings_partial_cancel_booking_summary_cancellation_reason_textview_placeholder),
        onValueChange = { newText ->
            textInput.value = newText
        },
        singleLine = false,
        maxLines = 6,
        minLines = 6
    )
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
}

/**
 * Shows the cancellation warning text, which can contain links, followed by a checkbox row for
 * accepting the terms.
 */
@Composable
private fun TermsAndConditionsSection(
    termsAccepted: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    onHtmlLinkClicked: (LinkClicked) -> Unit
) {
    // The warning string is drawn through the enriched-text component, so any links inside it go
    // to onHtmlLinkClicked and not to the checkbox.
    val termsAndConditionsText = stringResource(id = R.string.bookings_partial_cancel_booking_summary_cancellation_warning)
    BtoEnrichedText(text = termsAndConditionsText, style = BentoTheme.materialFontStyle.body, onHtmlLinkClicked = onHtmlLinkClicked)
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox is controlled: it shows termsAccepted from state and reports the opposite
        // value on click. It appears toggled only after the caller supplies a new termsAccepted.
        // With the no-op handlers used in the overlay states, it stays as it was.
        BtoCheckItem(
            checkType = BtoCheckItemCheckType.CHECK_BOX,
            enabled = true,
            checked = termsAccepted,
            onClick = {
                onCheckChanged(!termsAccepted)
            }
        )
        Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xs))
        BtoText(
            text = stringResource(id = R.string.bookings_partial_cancel_booking_summary_terms_and_conditions),
            style = BentoTheme.materialFontStyle.body
        )
    }
}

/**
 * Full-width send button with spacing above and below; the click handler decides whether to
 * confirm or to warn.
 */
@Composable
private fun SendCancellationRequestButton(onClick: () -> Unit) {
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
    BtoButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.bookings_partial_cancel_booking_summary_send_request_button),
        onClick = onClick,
    )
    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
}

/**
 * Warning shown when sending is refused. Its only button clears the flag passed in, which is the
 * same flag Success reads to decide whether to compose it.
 */
@Composable
fun TermsAndConditionsAlert(
    showTermsAndConditions: MutableState<Boolean>
) {
    // Dismiss requests are left unhandled, so the alert stays until Understood sets the flag to
    // false.
    BtoAlert(
        title = stringResource(id = R.string.bookings_partial_cancel_booking_terms_and_conditions_title),
        text = stringResource(id = R.string.bookings_partial_cancel_booking_terms_and_conditions_message),
        buttons = listOf(
            BtoAlertButton.Understood { showTermsAndConditions.value = false }
        ),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        onDismissRequest = {}
    )
}

/**
 * Keeps the form visible under a floating loader while the cancellation request runs.
 */
@Composable
internal fun CancellationInProgress(
    state: BookingPartialCancellationSummaryViewModel.State.CancellationInProgress,
    comments: MutableState<String>,
    locale: Locale
) {
    // All callbacks are no-ops and the terms-alert flag is left at its default, so the checkbox,
    // send button and links do nothing here. The comment state is still the shared one, so the
    // typed text stays as it was.
    Success(
        selectedParticipants = state.selectedParticipants,
        termsAccepted = state.termsAccepted,
        comments = comments,
        locale = locale,
        onCheckChanged = {},
        onSendCancellationRequestClick = {},
        onHtmlLinkClicked = {}
    )
    // The loader's dismiss request does nothing, so it stays until the view model moves to another
    // state.
    BtoFloatingLoader(onDismissRequest = {})
}

/**
 * Shows the inert form with a success alert on top. Understood is the only way forward and calls
 * the handler passed in.
 */
@Composable
internal fun CancellationSucceed(
    state: BookingPartialCancellationSummaryViewModel.State.CancellationSucceed,
    comments: MutableState<String>,
    locale: Locale,
    onUnderstoodClick: () -> Unit
) {
    Success(
        selectedParticipants = state.selectedParticipants,
        termsAccepted = state.termsAccepted,
        comments = comments,
        locale = locale,
        onCheckChanged = {},
        onSendCancellationRequestClick = {},
        onHtmlLinkClicked = {}
    )
    // With an empty onDismissRequest, this alert closes only through its Understood button or a
    // state change.
    BtoAlert(
        title = stringResource(id = R.string.bookings_partial_cancel_alert_summary_cancel_booking_success_title),
        text = stringResource(id = R.string.bookings_partial_cancel_alert_summary_cancel_booking_success_message),
        buttons = listOf(
            BtoAlertButton.Understood { onUnderstoodClick() }
        ),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        onDismissRequest = {}
    )
}

/**
 * Shows the inert form under a generic error alert that offers Retry or Cancel. Both buttons
 * forward to handlers passed in by the caller.
 */
@Composable
internal fun CancellationFailed(
    state: BookingPartialCancellationSummaryViewModel.State.CancellationFailed,
    comments: MutableState<String>,
    locale: Locale,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The Proceed button type carries a custom label; its click goes straight to onRetryClick,
    // which resends the current comment.
    val tryAgainButton = BtoAlertButton.Proceed(
        textResId = R.string.bookings_partial_cancel_booking_alert_button_try_again_title,
        onClick = onRetryClick
    )
    // The Cancel button keeps its default label and forwards to onCancelClick, which ScreenContent
    // maps to dismissConfirmation.
    val cancelButton = BtoAlertButton.Cancel { onCancelClick() }
    Success(
        selectedParticipants = state.selectedParticipants,
        termsAccepted = state.termsAccepted,
        comments = comments,
        locale = locale,
        onCheckChanged = {},
        onSendCancellationRequestClick = {},
        onHtmlLinkClicked = {}
    )
    // The title and message are the generic error strings, not messages specific to the
    // cancellation.
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(tryAgainButton, cancelButton),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        title = stringResource(id = R.string.generic_dialog_error_title),
        text = stringResource(id = R.string.generic_dialog_error_message)
    )
}

/**
 * Asks the user to confirm the cancellation over the inert form. Proceed and Cancel both use
 * custom labels and forward to the handlers passed in.
 */
@Composable
internal fun CancellationConfirmation(
    state: BookingPartialCancellationSummaryViewModel.State.CancellationConfirmation,
    locale: Locale,
    comments: MutableState<String>,
    onContinueClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Proceed leads to proceedParticipantCancellation via ScreenContent, which sends the comment
    // typed so far.
    val proceedButton = BtoAlertButton.Proceed(
        textResId = R.string.bookings_partial_cancel_booking_summary_alert_cancel_booking_button_proceed_title,
        onClick = onContinueClick
    )
    val cancelButton = BtoAlertButton.Cancel(
        textResId = R.string.bookings_partial_cancel_booking_summary_alert_cancel_booking_button_cancel_title,
        onClick = onCancelClick
    )
    Success(
        selectedParticipants = state.selectedParticipants,
        termsAccepted = state.termsAccepted,
        comments = comments,
        locale = locale,
        onCheckChanged = {},
        onSendCancellationRequestClick = {},
        onHtmlLinkClicked = {}
    )
    // Listing proceedButton first sets its position in the vertical button stack; the dismiss
    // request is ignored so the choice must be made with a button.
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(proceedButton, cancelButton),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        title = stringResource(id = R.string.bookings_partial_cancel_booking_summary_alert_cancel_booking_title),
        text = stringResource(id = R.string.bookings_partial_cancel_booking_summary_alert_cancel_booking_message)
    )
}

/**
 * Design-time preview of the plain Success state, rendered once for each brand the provider
 * supplies.
 */
@PreviewBentoComponent
@Composable
private fun SuccessPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    // The same participant object is listed twice so the preview shows the divider drawn between
    // entries.
    val participant = Participant(
        firstName = "John", lastName = "Doe", ageCategory = ParticipantAgeCategory.ADULT
    )
    val selectedParticipants = listOf(participant, participant)
    val termsAccepted = true
    // remember keeps the preview's comment text across recompositions, the same way ScreenContent
    // does.
    val comments = remember {
        mutableStateOf("")
    }
    // The theme wrapper is needed because the components read spacing, colours and fonts from
    // BentoTheme.
    BentoTheme(brand = brand) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(id = R.string.bookings_partial_cancel_booking_title),
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every callback is a no-op and the locale is fixed to Spanish (Spain), so the
                    // preview depends on no view model.
                    Success(
                        selectedParticipants = selectedParticipants,
                        termsAccepted = termsAccepted,
                        comments = comments,
                        locale = Locale("es", "ES"),
                        onCheckChanged = {},
                        onSendCancellationRequestClick = {},
                        onHtmlLinkClicked = {}
                    )
                }
            }
        )
    }
}

/**
 * Preview of the in-progress state: one participant, so no divider, with the floating loader over
 * the form.
 */
@PreviewBentoComponent
@Composable
private fun CancellationInProgressPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    val participant = Participant(
        firstName = "John", lastName = "Doe", ageCategory = ParticipantAgeCategory.ADULT
    )
    val selectedParticipants = listOf(participant)
    val termsAccepted = true
    val comments = remember {
        mutableStateOf("")
    }
    BentoTheme(brand = brand) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(id = R.string.bookings_partial_cancel_booking_title),
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The state is built directly with the same fields that CancellationInProgress
                    // reads, so no view model is needed.
                    CancellationInProgress(
                        state = BookingPartialCancellationSummaryViewModel.State.CancellationInProgress(
                            selectedParticipants = selectedParticipants,
                            termsAccepted = termsAccepted
                        ),
                        comments = comments,
                        locale = Locale("es", "ES")
                    )
                }
            }
        )
    }
}

/**
 * Preview of the success alert over a one-participant form; Understood does nothing here.
 */
@PreviewBentoComponent
@Composable
private fun CancellationSucceedPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    val participant = Participant(
        firstName = "John", lastName = "Doe", ageCategory = ParticipantAgeCategory.ADULT
    )
    val selectedParticipants = listOf(participant)
    val termsAccepted = true
    val comments = remember {
        mutableStateOf("")
    }
    BentoTheme(brand = brand) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(id = R.string.bookings_partial_cancel_booking_title),
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The state constructor takes the same two fields as the other states,
                    // matching what the composable passes to Success.
                    CancellationSucceed(
                        state = BookingPartialCancellationSummaryViewModel.State.CancellationSucceed(
                            selectedParticipants = selectedParticipants,
                            termsAccepted = termsAccepted
                        ),
                        comments = comments,
                        locale = Locale("es", "ES"),
                        onUnderstoodClick = {}
                    )
                }
            }
        )
    }
}

/**
 * Preview of the failure alert with Retry and Cancel over a two-participant form.
 */
@PreviewBentoComponent
@Composable
private fun CancellationFailedPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    val participant = Participant(
        firstName = "John", lastName = "Doe", ageCategory = ParticipantAgeCategory.ADULT
    )
    val selectedParticipants = listOf(participant, participant)
    val termsAccepted = true
    val comments = remember {
        mutableStateOf("")
    }
    BentoTheme(brand = brand) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(id = R.string.bookings_partial_cancel_booking_title),
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Retry and Cancel are no-ops, so only the layout of the error alert can be
                    // checked here.
                    CancellationFailed(
                        state = BookingPartialCancellationSummaryViewModel.State.CancellationFailed(
                            selectedParticipants = selectedParticipants,
                            termsAccepted = termsAccepted
                        ),
                        comments = comments,
                        locale = Locale("es", "ES"),
                        onRetryClick = {},
                        onCancelClick = {}
                    )
                }
            }
        )
    }
}

/**
 * Preview of the confirmation alert with its custom Proceed and Cancel labels over a
 * two-participant form.
 */
@PreviewBentoComponent
@Composable
private fun CancellationConfirmationPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    val participant = Participant(
        firstName = "John", lastName = "Doe", ageCategory = ParticipantAgeCategory.ADULT
    )
    val selectedParticipants = listOf(participant, participant)
    val termsAccepted = true
    val comments = remember {
        mutableStateOf("")
    }
    BentoTheme(brand = brand) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(id = R.string.bookings_partial_cancel_booking_title),
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The locale argument comes after state here; it is passed by name, so the
                    // order differs from the composable's declared parameter order.
                    CancellationConfirmation(
                        state = BookingPartialCancellationSummaryViewModel.State.CancellationConfirmation(
                            selectedParticipants = selectedParticipants,
                            termsAccepted = termsAccepted
                        ),
                        comments = comments,
                        locale = Locale("es", "ES"),
                        onContinueClick = {},
                        onCancelClick = {}
                    )
                }
            }
        )
    }
}
