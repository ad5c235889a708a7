/*
 * Renders the overview screen for one booking and routes each tap on it to a navigation target.
 * BookingOverviewScreen picks the outer frame. ScreenContent observes the view model's LiveData
 * state and maps each state to a loading view, an error view or the booking content. The removal
 * states reuse the same content and add an alert on top, so the user moves from confirm, to
 * removing, to removed or error. Content lays out banners, the timeline, featured buttons and the
 * list of disclosure items. The private predicates at the bottom decide visibility from the
 * booking, its optional accommodation and the per-publication configuration. The open helpers
 * forward taps to MyPortalNavigator along with the Android context.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.alsavex.myportal.R
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingDocument
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingDecorator
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.welriria.bento.components.BtoAlert
import com.welriria.bento.components.BtoAlertButton
import com.welriria.bento.components.BtoAlertButtonsOrientation
import com.welriria.bento.components.BtoBanner
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoListItemDisclosure
import com.welriria.bento.components.BtoNavigationBar
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.components.utils.paddingOutOfBounds
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations

/**
 * Booking overview screen.
 *
 * The user can see a quick generic overview about the booking.
 * - Health and Safety
 * - Cancelled/Rebooked warning, only shown if necessary.
 * - Timeline
 * - Slope map as featured button, only shown if the ski region is enabled and the booking has accommodation
 * - Booking info
 * - Travel info
 * - Bookings documents
 *   with `new Document` status
 * - Destination info
 * - Accommodation info, only shown if the booking has accommodation and is not flight only
 * - Remove booking button
 *
 * @property viewModel [BookingOverviewViewModel] who hold the logic of the screen.
 * @property contentParams [BookingOverviewScreenParams] data to show on the screen
 * @param useScaffold whether to use the default material design Scaffold or a plain Column.
 */
@Composable
fun BookingOverviewScreen(
    viewModel: BookingOverviewViewModel,
    contentParams: BookingOverviewScreenParams,
    useScaffold: Boolean = true,
) {
    // SideEffect runs after every successful composition of this function, so the screen-visited
    // event is sent again on each recomposition, not only the first time the screen appears.
    SideEffect {
        SundioAnalytics.trackScreenVisited("Booking Overview")
    }

    // With the Scaffold, the navigation bar is the top bar, and the padding the Scaffold supplies
    // is applied to the content column so the content starts below it. Without it, the bar is
    // placed inline as the first child of a plain column instead.
    if (useScaffold) {
        Scaffold(
            topBar = {
                BtoNavigationBar(
                    title = stringResource(id = R.string.bookings_booking_overview_title),
                    backIconOnClick = contentParams.onNavigationBackClick,
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(BentoTheme.materialColor.screenBackground)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both branches share ScreenContent, so state handling and layout are
                    // identical whichever frame is used.
                    ScreenContent(viewModel, contentParams)
                }
            }
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BentoTheme.materialColor.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // WindowInsets(0) gives the bar zero insets on every side, so it adds no system-bar
            // padding of its own. This variant also applies the caller's title text style from
            // contentParams, which the Scaffold variant does not pass.
            BtoNavigationBar(
                title = stringResource(id = R.string.bookings_booking_overview_title),
                windowInsets = WindowInsets(0),
                titleFontStyle = contentParams.navigationBarTextStyle,
                backIconOnClick = contentParams.onNavigationBackClick,
            )
            ScreenContent(viewModel, contentParams)
        }
    }
    
}

@Composable
private fun ScreenContent(
    model: BookingOverviewViewModel,
    contentParams: BookingOverviewScreenParams,
) {
    // observeAsState starts at the LiveData's current value, which may be null before the view
    // model emits anything. In that case nothing is composed until the first state arrives.
    val state = model.getState().observeAsState().value ?: return

    // Handed down to the timeline widget, so an update made there asks the view model to reload
    // the whole overview.
    val onBookingUpdated = {
        model.reload()
    }

    // Binding the state to screenState lets each branch use the smart-cast subtype's booking,
    // accommodation, documents or error.
    when (val screenState = state) {
        BookingOverviewViewModel.State.Loading -> {
            // Loading replaces the whole content area, unlike the removal states, which keep the
            // booking visible behind an alert.
            LoadingScreen()
        }

        is BookingOverviewViewModel.State.Success -> {
            // Only this branch passes onClickRemoveBooking. In every other state that shows
            // content, the remove button's click hits a null callback and does nothing, so the
            // button cannot start a second removal while an alert is up.
            Success(
                screenState.booking,
                screenState.accommodation,
                screenState.documents,
                contentParams,
                onBookingUpdated,
                onClickRemoveBooking = {
                    model.removeBooking()
                },
            )
        }

        is BookingOverviewViewModel.State.Error -> {
            // The retry button calls the same reload used after timeline updates.
            ErrorScreen(
                throwable = screenState.error,
                onReloadClick = {
                    model.reload()
                }
            )
        }

        is BookingOverviewViewModel.State.RemovingBooking -> {
            // While removal is in progress, the content stays visible and
            // bookingOverviewScreenLambda1 is composed as the dialog.
            Success(
                screenState.booking,
                screenState.accommodation,
                screenState.documents,
                contentParams,
                onBookingUpdated,
                dialog = {
                    bookingOverviewScreenLambda1()
                },
            )
        }

        is BookingOverviewViewModel.State.BookingRemoved -> {
            // The success alert's single button hands control to the caller through
            // contentParams.onBookingRemoved; this screen does no navigation of its own after
            // removal.
            Success(
                screenState.booking,
                screenState.accommodation,
                screenState.documents,
                contentParams,
                onBookingUpdated,
                dialog = {
                    RemoveBookingSuccessAlert(
                        onProceed = { contentParams.onBookingRemoved() }
                    )
                },
            )
        }

        is BookingOverviewViewModel.State.ErrorRemovingBooking -> {
            // Retry calls removeBooking again with no extra confirmation. Cancel calls
            // removeBookingCancel, which gives the view model a way to leave the error state.
            Success(
                screenState.booking,
                screenState.accommodation,
                screenState.documents,
                contentParams,
                onBookingUpdated,
                dialog = {
                    RemoveBookingErrorAlert(
                        onProceed = { model.removeBooking() },
                        onCancel = { model.removeBookingCancel() },
                    )
                },
            )
        }

        is BookingOverviewViewModel.State.RemoveBookingConfirm -> {
            // First step of the removal flow: proceeding calls removeBooking and cancelling calls
            // removeBookingCancel. Both callbacks match the error alert's, so the view model
            // receives the same two calls from either dialog.
            Success(
                screenState.booking,
                screenState.accommodation,
                screenState.documents,
                contentParams,
                onBookingUpdated,
                dialog = {
                    RemoveBookingConfirmAlert(
                        onProceed = { model.removeBooking() },
                        onCancel = { model.removeBookingCancel() },
                    )
                },
            )
        }
    }
}

/**
 * Bridges one state's data and contentParams into Content. It unpacks the params and computes the
 * health-and-safety flag from the booking's publication code.
 */
@Composable
private fun Success(
    booking: Booking,
    accommodation: Accommodation?,
    documents: List<BookingDocument>,
    contentParams: BookingOverviewScreenParams,
    onBookingUpdated: () -> Unit,
    onClickRemoveBooking: (() -> Unit)? = null,
    dialog: (@Composable () -> Unit)? = null
) {
    // A new decorator is created on every recomposition from the current booking and the caller's
    // locale. Content uses it only to decide whether to show the added-by-you banner.
    val bookingDecorator = BookingDecorator(booking, contentParams.locale)
    Content(
        booking = booking,
        accommodation = accommodation,
        bookingDocuments = documents,
        showHealthAndSafetyBanner = showHealthAndSafetyBanner(
            contentParams.bookingsConfigurations,
            booking.publicationCode
        ),
        bookingOverviewIconsDecorator = contentParams.iconsDecorator,
        navigator = contentParams.navigator,
        catalogConfigurations = contentParams.catalogConfigurations,
        bookingsConfigurations = contentParams.bookingsConfigurations,
        bookingDecorator = bookingDecorator,
        timelineViewModel = contentParams.timelineViewModel,
        onBookingUpdated = onBookingUpdated,
        onClickRemoveBooking = onClickRemoveBooking,
        dialog = dialog,
        onOpenSelfServiceExtras = contentParams.onOpenSelfServiceExtras
    )
}

@Composable
private fun Content(
    booking: Booking,
    accommodation: Accommodation?,
    bookingDocuments: List<BookingDocument>,
    showHealthAndSafetyBanner: Boolean,
    bookingOverviewIconsDecorator: BookingOverviewIconsDecorator,
    navigator: MyPortalNavigator,
    catalogConfigurations: CatalogConfigurations,
    bookingsConfigurations: BookingsConfigurations,
    bookingDecorator: BookingDecorator,
    timelineViewModel: BookingTimelinePreviewViewModel,
    onBookingUpdated: () -> Unit,
    onClickRemoveBooking: (() -> Unit)? = null,
    dialog: (@Composable () -> Unit)? = null,
    onOpenSelfServiceExtras: (() -> Unit)? = null,
) {
    // The context is read once here and captured by every click lambda below, since the navigator
    // needs it for each navigation.
    val context = LocalContext.current
    // Only this column scrolls. The top padding is l and the side padding m, and that same m is
    // later passed to ButtonsList as paddingOverflow.
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState())
            .padding(
                start = BentoTheme.foundationSpacing.m,
                top = BentoTheme.foundationSpacing.l,
                end = BentoTheme.foundationSpacing.m,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner is shown when health and safety is enabled for the publication code. The link
        // is looked up only on tap: if getHealthAndSafetyLink returns null, the
        // return@HealthAndSafetyBanner ends the click lambda early, so neither the analytics event
        // nor the navigation happens.
        if (showHealthAndSafetyBanner) {
            HealthAndSafetyBanner(
                onClickAction = {
                    openHealthAndSafetyLink(
                        context = context,
                        navigator = navigator,
                        bookingNumber = booking.bookingNumber,
                        publicationCode = booking.publicationCode,
                        link = catalogConfigurations.getHealthAndSafetyLink(booking.publicationCode) ?: return@HealthAndSafetyBanner,
                    )
                }
            )
            // Placed inside the if, so no gap is left when the banner is hidden.
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
        }

        // This composable adds its own trailing spacer only for the two statuses it renders.
        CancelledOrRebookedBanner(booking)

        // The decision comes from the BookingDecorator built in Success, not from a predicate in
        // this file.
        if (bookingDecorator.showAddedByYou()) {
            BookingAddedManuallyBanner()
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
        }

        // The unnamed false is passed positionally, immediately after the named modifier argument.
        // The widget also receives the reload callback and the optional self-service extras
        // callback.
        BookingTimelinePreviewWidget(
            viewModel = timelineViewModel,
            booking = booking,
            navigator = navigator,
            modifier = Modifier.fillMaxWidth(),
            false,
            onBookingUpdated = onBookingUpdated,
            onOpenSelfServiceExtras = onOpenSelfServiceExtras
        )

        // Always present, separating the timeline from whatever follows it.
        Spacer(Modifier.height(BentoTheme.foundationSpacing.m))

        // The outer check and the slope-map flag evaluate the same condition, so FeaturedButtons
        // is composed only when the slope map button will actually appear.
        if (showFeaturedButtons(booking.publicationCode, accommodation, bookingsConfigurations)) {
            FeaturedButtons(
                showSlopeMap = showSlopeMaps(booking.publicationCode, accommodation, bookingsConfigurations),
                onClickSlopeMaps = {
                    openSlopeMaps(context, navigator, booking.bookingNumber)
                },
            )
        }

        // Each visibility flag is computed fresh from the current booking, accommodation and
        // configuration on every recomposition. Each click lambda forwards the booking number, and
        // where needed the publication code, to the matching open helper.
        ButtonsList(
            booking = booking,
            bookingDocuments = bookingDocuments,
            bookingOverviewIconsDecorator = bookingOverviewIconsDecorator,
            paddingOverflow = BentoTheme.foundationSpacing.m,
            showRemoveBooking = showRemoveBooking(
                booking.publicationCode, booking, bookingsConfigurations
            ),
            showAccommodation = showAccommodation(booking, accommodation),
            showDestination = showDestination(accommodation),
            showTravelInfo = showTravelInfo(booking),
            onClickBookingInfo = {
                openBookingInfo(context, navigator, booking.bookingNumber)
            },
            onClickTravelInfo = {
                openTravelInfo(context, navigator, booking.bookingNumber)
            },
            onClickBookingDocuments = {
                openBookingDocuments(context, navigator, booking.bookingNumber, booking.publicationCode)
            },
            onClickDestination = {
                openDestinationInfo(context, navigator, booking.bookingNumber, booking.publicationCode)
            },
            onClickAccommodation = {
                openAccommodationInfo(context, navigator, booking.bookingNumber, booking.publicationCode)
            },
            onClickRemoveBooking = {
                onClickRemoveBooking?.invoke()
            },
        )
    }

    // The dialog is composed after the scrolling column, as its sibling, so it is not part of the
    // scrolled content. It is invoked only when one of the removal states supplied one.
    dialog?.invoke()
}

/**
 * A stateless wrapper that fills BtoBanner with the health-and-safety strings and the caller's
 * action.
 */
@Composable
private fun HealthAndSafetyBanner(
    onClickAction: () -> Unit,
) {
    BtoBanner(
        title = stringResource(id = R.string.health_and_safety_banner_info_title),
        message = stringResource(id = R.string.health_and_safety_banner_info_message),
        actionText = stringResource(id = R.string.health_and_safety_banner_info_button),
        onActionClick = onClickAction,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Only CANCELLED and CANCELLED_BY_REBOOKING render a banner, each with its own title and
 * description. Every other status composes nothing, so no spacer is added either.
 */
@Composable
private fun CancelledOrRebookedBanner(booking: Booking) {
    when (booking.bookingStatus) {
        BookingStatus.CANCELLED -> {
            BtoBanner(
                title = stringResource(id = R.string.bookings_booking_overview_cancelled_banner_title),
                message = stringResource(id = R.string.bookings_booking_overview_cancelled_banner_description),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
        }
        BookingStatus.CANCELLED_BY_REBOOKING -> {
            BtoBanner(
                title = stringResource(id = R.string.bookings_booking_overview_rebooked_banner_title),
                message = stringResource(id = R.string.bookings_booking_overview_rebooked_banner_description),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(BentoTheme.foundationSpacing.m))
        }
        else -> {

        }
    }
}

/**
 * Show the featured buttons.
 * @property showSlopeMap whether to show the slope map button or not.
 */
@Composable
private fun FeaturedButtons(
    showSlopeMap: Boolean,
    onClickSlopeMaps: () -> Unit,
) {
    // The row has no width modifier of its own, and its only child is the optional slope-map
    // column.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (showSlopeMap) {
            // As the only weighted child in the row, this column receives all of the row's
            // remaining width, whatever the 0.5 value. The whole padded column is the click
            // target, not just the icon.
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .clickable(onClick = onClickSlopeMaps)
                    .padding(BentoTheme.foundationSpacing.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The contentDescription is null because the text label below already names the
                // action.
                Icon(
                    imageVector = BentoTheme.materialIcon.mountainSlope,
                    contentDescription = null,
                    modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                    tint = BentoTheme.materialColor.iconAccent,
                )
                Spacer(Modifier.height(BentoTheme.foundationSpacing.xxs))
                BtoText(
                    text = stringResource(id = R.string.bookings_booking_overview_slope_map_button),
                    style = BentoTheme.materialFontStyle.body
                )
            }
        }
    }
}

/**
 * Display the booking info and bookings documents buttons, plus the travel info, destination,
 * accommodation and remove booking buttons when enabled.
 *
 * @param booking is the handled booking.
 * @param bookingDocuments the associated booking documents.
 * @param bookingOverviewIconsDecorator provides the leading icons of the buttons.
 * @param paddingOverflow the parent's horizontal padding, which the list extends out of and the remove booking button applies.
 * @param showRemoveBooking whether to show the remove booking button or not.
 * @param showAccommodation whether to show the accommodation button or not.
 * @param showDestination whether to show the destination button or not.
 * @param showTravelInfo whether to show the travel info button or not.
 * @param onClickBookingInfo will be trigger as callback when the user tap on the booking info button.
 * @param onClickTravelInfo will be trigger as callback when the user tap on the travel info button.
 * @param onClickBookingDocuments will be trigger as callback when the user tap on the booking documents button.
 * @param onClickDestination will be trigger as callback when the user tap on the destination button.
 * @param onClickAccommodation will be trigger as callback when the user tap on the accommodation button.
 * @param onClickRemoveBooking will be trigger as callback when the user tap on the remove booking button.
 */
@Composable
private fun ButtonsList(
    booking: Booking,
    bookingDocuments: List<BookingDocument>,
    bookingOverviewIconsDecorator: BookingOverviewIconsDecorator,
    paddingOverflow: Dp,
    showRemoveBooking: Boolean,
    showAccommodation: Boolean,
    showDestination: Boolean,
    showTravelInfo: Boolean,
    onClickBookingInfo: () -> Unit,
    onClickTravelInfo: () -> Unit,
    onClickBookingDocuments: () -> Unit,
    onClickDestination: () -> Unit,
    onClickAccommodation: () -> Unit,
    onClickRemoveBooking: () -> Unit,
) {
    // Every disclosure item spans the widened column. The remove button instead adds
    // paddingOverflow back on both sides, so it lines up with the rest of the screen's content.
    Column(
        modifier = Modifier.paddingOutOfBounds(paddingOverflow),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Booking info and documents are always listed. Travel info, destination, accommodation
        // and remove appear only when their flags are set.
        BtoListItemDisclosure(
            title = stringResource(id = R.string.bookings_booking_overview_booking_info_title),
            subtitle = stringResource(id = R.string.bookings_booking_overview_booking_info_subtitle),
            onClick = onClickBookingInfo,
            leadingIcon = {
                bookingOverviewIconsDecorator.getBookingInfoButtonLeadingIcon()
            },
        )

        // The travel icon is chosen from booking.mainTransport, so the decorator can vary it by
        // transport type.
        if (showTravelInfo) {
            BtoListItemDisclosure(
                title = stringResource(id = R.string.bookings_booking_overview_travel_info_title),
                subtitle = stringResource(id = R.string.bookings_booking_overview_travel_info_subtitle),
                onClick = onClickTravelInfo,
                leadingIcon = {
                    bookingOverviewIconsDecorator.getTravelInfoButtonLeadingIcon(
                        booking.mainTransport
                    )
                }
            )
        }

        // The documents item is listed even when bookingDocuments is empty; the stamp simply stays
        // hidden then.
        BtoListItemDisclosure(
            title = stringResource(id = R.string.bookings_booking_overview_documents_title),
            subtitle = stringResource(id = R.string.bookings_booking_overview_documents_subtitle),
            onClick = onClickBookingDocuments,
            trailingIcon = {
                val hasNewDocuments = bookingDocuments.any { it.isNew }
                val hasNewSkiMaterials = booking.skiMaterials?.any { it.isNew } == true
                if (hasNewDocuments || hasNewSkiMaterials) {
                    // The stamp appears if any document or any ski material is marked new. Null
                    // skiMaterials turns into null == true, which is false. For example, with no
                    // new documents and skiMaterials null, no stamp is shown; with one new ski
                    // material, it is shown.
                    BtoStampLabel(
                        text = stringResource(id = R.string.bookings_booking_overview_new_documents_label)
                    )
                }
            },
            leadingIcon = {
                bookingOverviewIconsDecorator.getDocumentsButtonLeadingIcon()
            },
        )

        // showDestination depends only on accommodation being present. A flight-only booking that
        // has accommodation still gets this item, even though it does not get the accommodation
        // item.
        if (showDestination) {
            BtoListItemDisclosure(
                title = stringResource(id = R.string.bookings_booking_overview_destination_title),
                subtitle = stringResource(id = R.string.bookings_booking_overview_destination_subtitle),
                onClick = onClickDestination,
                leadingIcon = {
                    bookingOverviewIconsDecorator.getDestinationButtonLeadingIcon()
                },
            )
        }

        // Requires both a non-null accommodation and a booking that is not flight-only.
        if (showAccommodation) {
            BtoListItemDisclosure(
                title = stringResource(id = R.string.bookings_booking_overview_accommodation_title),
                subtitle = stringResource(id = R.string.bookings_booking_overview_accommodation_subtitle),
                onClick = onClickAccommodation,
                leadingIcon = {
                    bookingOverviewIconsDecorator.getAccommodationButtonLeadingIcon()
                },
            )
        }

        // The flag combines the booking's deletable relation with the publication's remove
        // setting. Within ScreenContent, the click reaches removeBooking only in the Success
        // state.
        if (showRemoveBooking) {
            BtoButton(
                onClick = onClickRemoveBooking,
                text = stringResource(id = R.string.bookings_booking_overview_button_remove_booking_title),
                leadingIcon = BentoTheme.materialIcon.bin,
                colors = BentoTheme.componentsParams.btoButton().tertiaryColors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingOverflow)
                    .padding(vertical = BentoTheme.foundationSpacing.m),
            )
        }
    }
}

/**
 * The empty first lambda argument means that slot does nothing. The only exit is the Understood
 * button, which calls the caller's onRemoved handler.
 */
@Composable
private fun RemoveBookingSuccessAlert(
    onProceed: () -> Unit,
) {
    BtoAlert(
        {},
        title = stringResource(id = R.string.bookings_booking_overview_alert_remove_booking_success_title),
        text = stringResource(id = R.string.bookings_booking_overview_alert_remove_booking_success_message),
        buttons = listOf(
            BtoAlertButton.Understood(
                onClick = onProceed,
            )
        ),
    )
}

/**
 * The buttons are stacked vertically. The retry button is a Proceed type with a refresh icon and
 * its own label; Cancel uses the component's default.
 */
@Composable
private fun RemoveBookingErrorAlert(
    onProceed: () -> Unit,
    onCancel: () -> Unit,
) {
    // As in the other alerts, the empty first lambda leaves that slot without an action, so the
    // user leaves only through one of the two buttons.
    BtoAlert(
        {},
        title = stringResource(id = R.string.bookings_booking_overview_alert_remove_booking_error_title),
        text = stringResource(id = R.string.bookings_booking_overview_alert_remove_booking_error_message),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        buttons = listOf(
            BtoAlertButton.Proceed(
                textResId = R.string.bookings_booking_overview_alert_remove_booking_error_button_title,
                leadingIcon = BentoTheme.materialIcon.refresh,
                onClick = onProceed,
            ),
            BtoAlertButton.Cancel(
                onClick = onCancel,
            ),
        ),
    )
}

/**
 * Same layout as the error alert, but with a bin icon and the removal wording. This is the alert
 * shown for RemoveBookingConfirm.
 */
@Composable
private fun RemoveBookingConfirmAlert(
    onProceed: () -> Unit,
    onCancel: () -> Unit,
) {
    // Proceed here is the step that actually asks the view model to remove the booking.
    BtoAlert(
        {},
        title = stringResource(id = R.string.bookings_booking_overview_alert_remove_booking_title),
        text = stringResource(id = R.string.bookings_booking_overview_alert_remove_booking_message),
        buttonsOrientation = BtoAlertButtonsOrientation.VERTICAL,
        buttons = listOf(
            BtoAlertButton.Proceed(
                textResId = R.string.bookings_booking_overview_alert_remove_booking_button_title,
                leadingIcon = BentoTheme.materialIcon.bin,
                onClick = onProceed,
            ),
            BtoAlertButton.Cancel(
                onClick = onCancel,
            ),
        ),
    )
}

/**
 * @return true when slope map button is visible.
 */
private fun showFeaturedButtons(
    publicationCode: String,
    accommodation: Accommodation?,
    bookingsConfigurations: BookingsConfigurations,
): Boolean {
    // Slope maps are currently the only featured button, so this returns exactly what
    // showSlopeMaps returns.
    if (showSlopeMaps(publicationCode, accommodation, bookingsConfigurations)) {
        return true
    }

    return false
}

/**
 * @return true when slope map button is visible.
 */
private fun showSlopeMaps(
    publicationCode: String,
    accommodation: Accommodation?,
    bookingsConfigurations: BookingsConfigurations,
): Boolean {
    // Both conditions must hold. For example, a publication with the ski region enabled but a
    // booking with null accommodation returns false, which also hides the whole featured row.
    return bookingsConfigurations.getSkiRegionEnabled(publicationCode) && accommodation != null
}

/**
 * @return true when [BookingOverviewScreen] shows accommodation button.
 */
private fun showAccommodation(
    booking: Booking,
    accommodation: Accommodation?
): Boolean {
    // A flight-only booking returns false even when accommodation is present, and a null
    // accommodation returns false for any booking.
    return !booking.isOnlyFlight && accommodation != null
}

/**
 * @return true when [BookingOverviewScreen] shows destination button.
 */
private fun showDestination(
    accommodation: Accommodation?
): Boolean {
    // Depends on accommodation alone, with no check on flight-only or configuration.
    return accommodation != null
}

/**
 * @return true when [BookingOverviewScreen] shows remove booking button.
 */
private fun showRemoveBooking(
    publicationCode: String,
    booking: Booking,
    bookingsConfigurations: BookingsConfigurations,
): Boolean {
    // The booking flag is checked first. If the relation is not deletable, the publication
    // configuration is not consulted at all.
    return booking.isBookingRelationDeletable
            && bookingsConfigurations.getRemoveBookingEnabled(publicationCode)
}

/**
 * @return true when [BookingOverviewScreen] shows Health and Safety banner.
 */
private fun showHealthAndSafetyBanner(
    bookingsConfigurations: BookingsConfigurations,
    publicationCode: String,
): Boolean {
    // Configuration alone decides the flag. Whether a link exists is checked later, when the
    // banner is tapped.
    return bookingsConfigurations.getHealthAndSafetyEnabled(publicationCode)
}

/**
 * True if the booking has flights or buses. A booking with neither, for example accommodation
 * only, gets no travel info item.
 */
private fun showTravelInfo(booking: Booking): Boolean {
    return booking.hasFlights() || booking.hasBuses()
}

/**
 * The navigator receives the context and booking number; the destination is resolved by
 * MyPortalNavigator.
 */
private fun openBookingInfo(context: Context, navigator: MyPortalNavigator, bookingNumber: Long) {
    navigator.navigateToBookingInfo(context, bookingNumber)
}

/**
 * Uses the same arguments as the booking info route, only a different navigator call.
 */
private fun openTravelInfo(context: Context, navigator: MyPortalNavigator, bookingNumber: Long) {
    navigator.navigateToTravelInfo(context, bookingNumber)
}

/**
 * Documents navigation also passes the publication code along with the booking number.
 */
private fun openBookingDocuments(
    context: Context,
    navigator: MyPortalNavigator,
    bookingNumber: Long,
    publicationCode: String
) {
    // The booking's publication code is passed through unchanged.
    navigator.navigateToBookingDocuments(context, bookingNumber, publicationCode)
}

/**
 * Uses the same argument set as documents and accommodation.
 */
private fun openDestinationInfo(
    context: Context,
    navigator: MyPortalNavigator,
    bookingNumber: Long,
    publicationCode: String,
) {
    // Forwards to the navigator's destination info route.
    navigator.navigateToDestinationInfo(context, bookingNumber, publicationCode)
}

/**
 * Reached only when showAccommodation is true, so accommodation was present at composition time.
 */
private fun openAccommodationInfo(
    context: Context,
    navigator: MyPortalNavigator,
    bookingNumber: Long,
    publicationCode: String,
) {
    // Opens the accommodation detail route with the booking number and publication code.
    navigator.navigateToAccommodationDetail(context, bookingNumber, publicationCode)
}

private fun openHealthAndSafetyLink(
    context: Context,
    navigator: MyPortalNavigator,
    bookingNumber: Long,
    publicationCode: String,
    link: String
) {
    // The analytics event is sent before navigating, so it is recorded even if the browser route
    // does not open.
    SundioAnalytics.trackOpenAction("H&SLink", "from bookingOverview", publicationCode, bookingNumber)
    // Opens the configured link in the in-app browser. The link is already known to be non-null,
    // because Content returned early otherwise.
    navigator.navigateToInAppBrowser(context, link)
}

/**
 * Called only from the featured slope-map button.
 */
private fun openSlopeMaps(
    context: Context,
    navigator: MyPortalNavigator,
    bookingNumber: Long,
) {
    // Only the booking number is passed, without the publication code.
    navigator.navigateToSlopeMap(context, bookingNumber)
}
