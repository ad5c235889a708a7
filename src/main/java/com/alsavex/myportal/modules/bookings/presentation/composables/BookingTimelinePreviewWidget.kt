/*
 * Shows a booking's timeline preview by observing the view model's state and cross-fading between
 * a loading spinner, an error screen with a reload button, and the preview itself. In the success
 * state, a tap either opens the full timeline or dispatches one timeline action through the
 * navigator. A single activity-result launcher is shared by the timeline screen and the payment
 * methods screen. When either returns RESULT_OK with one of two boolean extras set, the widget
 * calls back so the host can refresh the booking or open self-service extras. The same key strings
 * are handed to the navigator that starts those screens and are read back from the result intent.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineAction
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineActionOpenLink
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.components.internal.DefaultBtoLoadingColors
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.extensions.findActivity
import com.welriria.core.presentation.DefaultErrorMessageFactory

@Composable
fun BookingTimelinePreviewWidget(
    viewModel: BookingTimelinePreviewViewModel,
    booking: Booking,
    navigator: MyPortalNavigator,
    modifier: Modifier,
    showActionButtons: Boolean = true,
    loadingColor: Color = BentoTheme.foundationColor.grey950,
    onBookingUpdated: () -> Unit,
    onOpenSelfServiceExtras: (() -> Unit)? = null,
) {
    // These keys are passed to the navigator and also read in the launcher callback, so each key
    // must be identical in both places for a returned flag to be seen.
    val extraPaymentResultKey = "RESULT_EXTRA_PAYMENT_METHODS_RESULT"
    val extraOpenSelfServiceResultKey = "RESULT_EXTRA_OPEN_SELF_SERVICE_RESULT"
    // The launcher is remembered across recompositions, so every click lambda below starts screens
    // through this one instance and its callback. A result code other than RESULT_OK, or a null
    // data intent, is ignored.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                when {
                    // A missing extra reads as false. The payment key is checked first, so if a
                    // result sets both flags, only onBookingUpdated runs.
                    data.getBooleanExtra(extraPaymentResultKey, false) -> {
                        onBookingUpdated()
                    }
                    data.getBooleanExtra(extraOpenSelfServiceResultKey, false) -> {
                        // If the caller passed no onOpenSelfServiceExtras, a result carrying this
                        // flag has no effect.
                        onOpenSelfServiceExtras?.invoke()
                    }
                }
            }
        }
    }
    // New content fades in over 200 ms starting at once, while old content fades out over 200 ms
    // after a 50 ms delay. The two overlap, and the outgoing state is fully gone at 250 ms.
    AnimatedContent(
        // Nothing is shown until the view model has emitted a state.
        targetState = viewModel.state.observeAsState().value ?: return,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(200, 0), initialAlpha = 0f
            ) togetherWith fadeOut(
                animationSpec = tween(200, 50), targetAlpha = 0f
            )
        },
        label = "BookingTimelinePreviewWidget AnimatedContent",
    ) { state ->
        when (state) {
            is BookingTimelinePreviewViewModel.State.Loading -> {
                // The loading box and the error screen share the 185 dp minimum height, so
                // switching between these two states does not collapse the widget's height.
                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = 185.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    BtoLoading(
                        colors = DefaultBtoLoadingColors(loadingColor = loadingColor)
                    )
                }
            }
            is BookingTimelinePreviewViewModel.State.Error -> {
                // The error is turned into display text using the current context. The reload
                // button is bound directly to viewModel.reload.
                ErrorScreen(
                    errorMessage = DefaultErrorMessageFactory().create(
                        LocalContext.current,
                        state.error
                    ).message,
                    modifier = modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = 185.dp)
                        .clip(RoundedCornerShape(BentoTheme.foundationRadius.large))
                        .background(
                            color = BentoTheme.materialColor.screenBackground.copy(
                                alpha = BentoTheme.foundationAlpha.opacity90
                            )
                        ),
                    onReloadClick = viewModel::reload
                )
            }
            is BookingTimelinePreviewViewModel.State.Success -> {
                // The context is read here during composition because the click lambdas run later,
                // outside composition, where LocalContext.current cannot be read.
                val context = LocalContext.current
                TimelinePreview(
                    timelineItems = state.timelineItems,
                    showButtons = showActionButtons,
                    modifier = modifier,
                    onOpenTimelineClick = {
                        openTimeline(
                            context = context,
                            navigator = navigator,
                            booking = booking,
                            extraPaymentResultKey = extraPaymentResultKey,
                            extraOpenSelfServiceResultKey = extraOpenSelfServiceResultKey,
                            launcher = launcher
                        )
                    },
                    onActionClick = { action ->
                        openAction(
                            context = context,
                            action = action,
                            booking = booking,
                            navigator = navigator,
                            extraPaymentResultKey = extraPaymentResultKey,
                            launcher = launcher,
                            onOpenSelfServiceExtras = onOpenSelfServiceExtras,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Opens the full timeline for this booking, identified by booking number and publication code.
 * Both result keys are passed, so a result from the timeline screen can trigger either host
 * callback.
 */
private fun openTimeline(
    context: Context,
    navigator: MyPortalNavigator,
    booking: Booking,
    extraPaymentResultKey: String,
    extraOpenSelfServiceResultKey: String,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    navigator.navigateToBookingTimeline(
        viewContext = context,
        bookingNumber = booking.bookingNumber,
        publicationCode = booking.publicationCode,
        resultLauncher = launcher,
        extraPaymentResultKey = extraPaymentResultKey,
        extraOpenSelfServiceResultKey = extraOpenSelfServiceResultKey
    )
}

/**
 * Maps one timeline action to a navigation. A null action, or an action type not listed here,
 * falls through to else and does nothing. Only the payment branch uses the launcher, and only with
 * the payment key. Documents and travel info open without a result path, so returning from them
 * triggers no callback.
 */
private fun openAction(
    context: Context,
    action: BookingTimelineAction?,
    booking: Booking,
    navigator: MyPortalNavigator,
    extraPaymentResultKey: String,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onOpenSelfServiceExtras: (() -> Unit)?,
) {
    when (action?.action) {
        BookingTimelineAction.Action.OPEN_DOCUMENTS -> {
            navigator.navigateToBookingDocuments(
                viewContext = context,
                bookingNumber = booking.bookingNumber,
                publicationCode = booking.publicationCode
            )
        }
        BookingTimelineAction.Action.OPEN_PAYMENT -> {
            // The payment navigation takes an activity rather than a plain context, which is
            // obtained from the composition context through findActivity.
            navigator.externalNavigateToPaymentMethodsForResult(
                activityOrigin = context.findActivity(),
                resultLauncher = launcher,
                publicationCode = booking.publicationCode,
                bookingNumber = booking.bookingNumber,
                extraPaymentResultKey = extraPaymentResultKey
            )
        }
        BookingTimelineAction.Action.OPEN_ANCILLARIES -> {
            // Ancillaries do not navigate here; they go straight to the host callback and are a
            // no-op when that callback is null.
            onOpenSelfServiceExtras?.invoke()
        }
        BookingTimelineAction.Action.OPEN_TRAVEL_INFO -> {
            navigator.navigateToTravelInfo(
                viewContext = context,
                bookingNumber = booking.bookingNumber,
            )
        }
        BookingTimelineAction.Action.OPEN_LINK -> {
            (action as? BookingTimelineActionOpenLink)?.let {
                navigator.navigateToInAppBrowser(context, it.actionLink)
            }
        }
        else -> Unit
    }
}
