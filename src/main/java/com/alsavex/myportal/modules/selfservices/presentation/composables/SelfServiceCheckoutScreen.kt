/*
 * Renders the self-service checkout screen: a scaffold whose top bar forwards back and delete taps
 * to the screen params, and a body that observes the view model's state LiveData and chooses what
 * to draw. Every draft state reuses one lazy list: the booking header, the selected per-booking
 * and per-participant options, the total, and two buttons. In-progress states lay a floating
 * loader over that list and swap the button callbacks for no-ops. End states add an alert whose
 * button hands control back through a params callback. Every action leaves through
 * SelfServiceCheckoutScreenParams; these composables keep no state of their own beyond what the
 * view model emits.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingDecorator
import com.alsavex.myportal.modules.menu.presentation.composables.BookingDropDownItem
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.entities.toStringFormatted
import com.alsavex.myportal.modules.selfservices.presentation.decorators.AncillariesDecorator
import com.alsavex.myportal.modules.selfservices.presentation.decorators.AncillariesParticipantDecorator
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceCheckoutViewModel
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoFloatingLoader
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.NavigationBarActionItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.presentation.DefaultErrorMessageFactory

/**
 * Entry composable. It keeps no state itself, so what is shown depends entirely on the view model
 * state read in ScreenContent.
 */
@Composable
fun SelfServiceCheckoutScreen(
    viewModel: SelfServiceCheckoutViewModel,
    contentParams: SelfServiceCheckoutScreenParams
) {

    // SideEffect runs after every successful recomposition of this composable, so the screen-visit
    // event is sent again each time SelfServiceCheckoutScreen recomposes, not only on first
    // display.
    SideEffect {
        SundioAnalytics.trackScreenVisited(
            screenId = "SelfServiceCheckout",
            bookingNumber = contentParams.bookingNumber,
        )
    }

    // The top bar sits outside the state switch, so its back and delete actions stay wired in
    // every state, including while the loader is shown. Delete only calls
    // onCancelBookingDraftClick; the deletion itself happens elsewhere.
    Scaffold(
        topBar = {
            val deleteBookingDraft = {
                contentParams.onCancelBookingDraftClick()
            }
            BtoNavigationBar(
                title = stringResource(id = R.string.selfservice_checkout_title),
                titleFontStyle = BentoTheme.materialFontStyle.titleExtraLarge,
                backIconOnClick = contentParams.onNavigationBackClick,
                actions = listOf(
                    NavigationBarActionItem(
                        text = stringResource(id = R.string.selfservice_checkout_navigation_delete_action),
                        icon = BentoTheme.materialIcon.bin,
                        onClick = deleteBookingDraft
                    )
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.contentBackgroundHighlighted)
                .padding(paddingValues)
        ) {

            // ScreenContent is placed inside a Column that already applies the scaffold padding,
            // so the list starts below the top bar on the highlighted background.
            ScreenContent(viewModel, contentParams)
        }
    }
}

@Composable
private fun ScreenContent(
    viewModel: SelfServiceCheckoutViewModel,
    contentParams: SelfServiceCheckoutScreenParams
) {

    // observeAsState has no initial value here, so it yields null until the LiveData first emits.
    // Returning early then leaves only the empty background.
    val state = viewModel.getState().observeAsState().value ?: return

    when (val data = state) {

        is SelfServiceCheckoutViewModel.State.Error -> {
            ErrorScreen(data.error, onReloadClick = contentParams.onScreenReload)
        }
        is SelfServiceCheckoutViewModel.State.Loading -> {
            LoadingScreen()
        }

        // region DRAFT STATES
        is SelfServiceCheckoutViewModel.State.Success -> {
            // Success is the only state where the add-more and confirm buttons are live. On
            // confirm, the params callback runs first, then a perform-action event is logged with
            // the booking number and publication code.
            Success(
                checkoutUI = data.checkoutUI,
                onAddMoreAncillariesClick = contentParams.onAddMoreAncillariesClick,
                onConfirmButtonClick = {
                    contentParams.onConfirmBookingDraftClick()
                    /* analytics */
                    SundioAnalytics.trackPerformAction(
                        identifier = "SelfServiceCheckoutDraftSave",
                        bookingNumber = contentParams.bookingNumber,
                        publicationCode = contentParams.publicationCode
                    )
                },
                contentParams = contentParams
            )
        }

        is SelfServiceCheckoutViewModel.State.ConfirmingBookingDraft -> {
            // The loader's dismiss request is empty, so the user cannot close it. The list behind
            // it gets no-op callbacks, so button taps during confirmation do nothing.
            BtoFloatingLoader(onDismissRequest = {})
            Success(data.checkoutUI, onAddMoreAncillariesClick = {}, onConfirmButtonClick = {}, contentParams)
        }

        is SelfServiceCheckoutViewModel.State.DeletingBookingDraft -> {
            // Deleting the draft mirrors confirming it: a non-dismissable loader over the same
            // list, with inert buttons.
            BtoFloatingLoader(onDismissRequest = {})
            Success(data.checkoutUI, onAddMoreAncillariesClick = {}, onConfirmButtonClick = {}, contentParams)
        }

        // region END-STATES
        is SelfServiceCheckoutViewModel.State.DraftConfirmError -> {
            // Error end states keep the last checkout data visible with inert buttons and show an
            // alert built from the state's exception. Leaving the alert is left to the params
            // callback.
            Success(data.checkoutUI, onAddMoreAncillariesClick = {}, onConfirmButtonClick = {}, contentParams)
            DraftConfirmErrorAlert(data.error, contentParams.onDraftConfirmErrorAlertClick)
        }
        is SelfServiceCheckoutViewModel.State.DraftCancelError -> {
            Success(data.checkoutUI, onAddMoreAncillariesClick = {}, onConfirmButtonClick = {}, contentParams)
            DraftCancelErrorAlert(data.error, contentParams.onDraftCancelErrorAlertClick)
        }
        is SelfServiceCheckoutViewModel.State.DraftConfirmed -> {
            Success(data.checkoutUI, onAddMoreAncillariesClick = {}, onConfirmButtonClick = {}, contentParams)
            // After confirmation the list stays on screen and the alert's only button calls
            // onBookingUpdatedAlertClick.
            BookingUpdatedAlert(onUnderstoodClick = contentParams.onBookingUpdatedAlertClick)
        }
        is SelfServiceCheckoutViewModel.State.DraftExpired -> {
            Success(data.checkoutUI, onAddMoreAncillariesClick = {}, onConfirmButtonClick = {}, contentParams)
            // When informUser is false, the callback is invoked directly during composition, so it
            // runs again on each recomposition while this state remains.
            when (data.informUser) {
                true -> DraftExpiredAlert(contentParams.onDraftExpiredAlertClick)
                else -> contentParams.onDraftExpiredAlertClick()
            }
        }
        is SelfServiceCheckoutViewModel.State.DraftDeleted -> {
            Success(data.checkoutUI, onAddMoreAncillariesClick = {}, onConfirmButtonClick = {}, contentParams)
            // A deleted draft still shows its last checkout data under the canceled alert.
            DraftCanceledAlert(contentParams.onDraftCanceledAlertClick)
        }
    }
}

/**
 * The order of the LazyListScope calls below fixes the vertical order of the list. Each helper
 * adds its own items, and some may add none.
 */
@Composable
private fun Success(
    checkoutUI: SelfServiceCheckoutViewModel.CheckoutUI,
    onAddMoreAncillariesClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    contentParams: SelfServiceCheckoutScreenParams
) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m)
    ) {

        bookingHeader(contentParams, checkoutUI)

        listOfAncillariesPerBooking(checkoutUI.ancillariesPerBooking)

        listOfAncillariesPerParticipant(checkoutUI.ancillariesPerParticipant, checkoutUI.bookingDraft)

        totalAmount(checkoutUI.bookingDraft)

        addMoreAncillariesButton(onAddMoreAncillariesClick)

        confirmButton(onConfirmButtonClick)
    }
}

/**
 * Adds a single list item: the booking card, with an extra-small spacer above and below.
 */
private fun LazyListScope.bookingHeader(
    contentParams: SelfServiceCheckoutScreenParams,
    checkoutUI: SelfServiceCheckoutViewModel.CheckoutUI
) {
    item {
        // catalogConfigurations must have a locale for the booking's publication code; a null
        // result throws from !! while the item is being composed.
        val decorator = BookingDecorator(
            booking = checkoutUI.booking,
            locale = contentParams.catalogConfigurations.getLocale(checkoutUI.booking.publicationCode)!!,
        )

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))

        Column(
            modifier = Modifier
                .background(
                    color = BentoTheme.materialColor.contentBackground,
                    shape = RoundedCornerShape(BentoTheme.foundationSpacing.xs)
                )
                .padding(
                    horizontal = BentoTheme.foundationSpacing.m,
                    vertical = BentoTheme.foundationSpacing.m
                )
        ) {
            // Reuses the menu's booking dropdown row with a no-op selection callback; the row
            // shows the decorator's title, departure date and small image.
            BookingDropDownItem(
                decorator.title,
                decorator.getDepartureDate(),
                decorator.getSmallImageUrl(LocalContext.current),
                false,
                false,
                BentoTheme.foundationSpacing.xxxl,
                onBookingSelected = {},
            )
        }

        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
    }
}

/**
 * Adds, per decorator, a title item followed by one row per selected, named option.
 */
private fun LazyListScope.listOfAncillariesPerBooking(
    ancillariesPerBooking: List<AncillariesDecorator>
) {
    // Each decorator here is cast to Ancillary.PerBooking, so one holding another ancillary kind
    // throws ClassCastException.
    ancillariesPerBooking.forEach { decorator ->

        val ancillary = decorator.ancillary as Ancillary.PerBooking

        // Keeps only options that are selected and have a non-blank name. For example, [A
        // selected, B unselected, C selected with blank name] becomes [A].
        val options = ancillary.options
            .filter { it.selected && it.name.isNullOrBlank().not() }

        // The section title is added only when at least one option survives the filter, so a
        // decorator with no selections leaves no trace in the list.
        if (options.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoText(
                    text = decorator.title,
                    style = BentoTheme.materialFontStyle.lead,
                )
            }
        }

        // The shape flags round the top of the first row and the bottom of the last. With a single
        // option, both are true, giving one fully rounded card.
        itemsIndexed(options) { index, _ ->
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
            CheckoutItemList(
                leadingIcon = decorator.getLeadingIcon(),
                title = decorator.title,
                subtitle = decorator.getSubtitle(),
                trailingText = null,
                topShapeVisible = index == 0,
                bottomShapeVisible = index == options.lastIndex,
            )
        }
    }
}

/**
 * Adds, per decorator, a title item and one row per participant who has a selected option, showing
 * the participant's full name and the option name.
 */
private fun LazyListScope.listOfAncillariesPerParticipant(
    ancillariesPerParticipant: List<AncillariesDecorator>,
    bookingDraft: BookingDraft
) {
    ancillariesPerParticipant.forEach { decorator ->

        val ancillary = decorator.ancillary as Ancillary.PerParticipant

        // Here selected is a function call, unlike the per-booking options; the same
        // selected-and-named filter decides only whether the section title appears.
        val options = ancillary.options
            .filter { it.selected() && !it.name.isNullOrBlank() }

        if (options.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
                BtoText(
                    text = decorator.title,
                    style = BentoTheme.materialFontStyle.lead,
                )
                Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
            }
        }

        // The rows are driven by this participant list, not by options. For example, with three
        // participants of whom the first and third have selections, the list holds two entries:
        // index 0 gets the top shape and index 1 the bottom shape.
        val participants = bookingDraft.participants
            .filter { participant ->
                // There is a selected option for that participant
                ancillary.getSelectedOptionForParticipant(participant.participantId) != null
            }

        itemsIndexed(participants) { index, participant ->

            val participantDecorator = AncillariesParticipantDecorator(participant)

            // The selected option is looked up again per row; the earlier filter means it is
            // non-null for every participant that reaches here.
            ancillary.getSelectedOptionForParticipant(participant.participantId)?.let { option ->
                CheckoutItemList(
                    leadingIcon = decorator.getLeadingIcon(),
                    title = participantDecorator.getFullName(),
                    subtitle = option.name,
                    trailingText = null,
                    topShapeVisible = index == 0,
                    bottomShapeVisible = index == participants.lastIndex,
                )
            }
        }
    }
}

/**
 * Adds the total as one standalone card, rounded top and bottom, with the draft's total price
 * formatted as trailing text and no icon or subtitle.
 */
private fun LazyListScope.totalAmount(
    bookingDraft: BookingDraft
) {
    item {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.l))
        CheckoutItemList(
            leadingIcon = null,
            title = stringResource(id = R.string.selfservice_checkout_total_amount_title),
            subtitle = null,
            trailingText = bookingDraft.totalPrice.toStringFormatted(),
            topShapeVisible = true,
            bottomShapeVisible = true,
        )
    }
}

/**
 * The callback passed here is a no-op in every state except Success, so the button still renders
 * but does nothing.
 */
private fun LazyListScope.addMoreAncillariesButton(
    onAddMoreClick: () -> Unit
) {
    item {
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        BtoButton(
            onClick = onAddMoreClick,
            text = stringResource(id = R.string.selfservice_checkout_add_more_ancillaries_button),
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = BentoTheme.materialIcon.plus,
            colors = BentoTheme.componentsParams.btoButton().tertiaryGreyColors
        )
    }
}

/**
 * The button and both spacers are wrapped in one Column, so they form a single list item. The
 * trailing spacer leaves room below the last element.
 */
private fun LazyListScope.confirmButton(
    onConfirmClick: () -> Unit
) {
    item {
        Column {
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
            BtoButton(
                onClick = onConfirmClick,
                text = stringResource(id = R.string.selfservice_checkout_confirm_button),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.m))
        }
    }
}

// region ALERTS

@Composable
private fun BookingUpdatedAlert(
    onUnderstoodClick: () -> Unit
) {
    // The dismiss request is empty, so tapping outside does nothing and only the button leaves the
    // alert. The alert stays for as long as the state that shows it.
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = onUnderstoodClick
            )
        ),
        title = stringResource(id = R.string.selfservice_checkout_draft_confirm_title),
        text = stringResource(id = R.string.selfservice_checkout_draft_confirm_description),
    )
}

@Composable
private fun DraftCanceledAlert(
    onUnderstoodClick: () -> Unit
) {
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = onUnderstoodClick
            )
        ),
        title = stringResource(id = R.string.selfservice_checkout_draft_canceled_title),
        text = stringResource(id = R.string.selfservice_checkout_draft_canceled_description),
    )
}

@Composable
private fun DraftCancelErrorAlert(
    error: Exception,
    onUnderstoodClick: () -> Unit
) {
    // The exception is turned into a displayable title and message, using the current context; a
    // new factory is created on each composition.
    val errorDisplayable = DefaultErrorMessageFactory().create(LocalContext.current, error)
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = onUnderstoodClick
            )
        ),
        title = errorDisplayable.title,
        text = errorDisplayable.message,
    )
}

@Composable
private fun DraftConfirmErrorAlert(
    error: Exception,
    onUnderstoodClick: () -> Unit
) {
    // Same error mapping as the cancel-error alert, applied to the exception from a failed
    // confirmation.
    val errorDisplayable = DefaultErrorMessageFactory().create(LocalContext.current, error)
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = onUnderstoodClick
            )
        ),
        title = errorDisplayable.title,
        text = errorDisplayable.message,
    )
}

@Composable
private fun DraftExpiredAlert(
    onUnderstoodClick: () -> Unit
) {
    // Shown only when the DraftExpired state asks to inform the user; its button calls the same
    // callback that is otherwise invoked directly.
    BtoAlert(
        onDismissRequest = {},
        buttons = listOf(
            BtoAlertButton.Understood(
                textResId = R.string.generic_got_it,
                onClick = onUnderstoodClick
            )
        ),
        title = stringResource(id = R.string.selfservice_checkout_draft_expired_title),
        text = stringResource(id = R.string.selfservice_checkout_draft_expired_description),
    )
}

// endregion ALERTS
