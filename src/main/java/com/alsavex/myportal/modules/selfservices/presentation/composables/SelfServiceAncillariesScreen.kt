/*
 * Renders one booking's extras from the view model's LiveData state. It picks either a full-screen
 * loading, error or empty view, or the scrollable content. The top composable ties a lifecycle
 * observer to the given owner, so the view model re-checks the draft whenever the screen resumes.
 * Content builds the sections from BookingInfo, AncillariesInfo and the optional excursions, and
 * sends clicks to MyPortalNavigator or the external browser. SectionTitle and AncillaryItem are
 * shared row builders, and AncillariesDecorator supplies each row's text, icon and enabled flag.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alsavex.myportal.R
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationExcursion
import com.alsavex.myportal.modules.bookings.presentation.composables.ExcursionsCarousel
import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.presentation.decorators.AncillariesDecorator
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.State
import com.welriria.bento.components.BtoButton
import com.welriria.bento.components.BtoListItem
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.EmptyScreen
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.utils.IntentUtils
import java.util.Locale

/**
 * The extras of the selected booking: changes not yet confirmed (with the way to the checkout),
 * extras already booked, extras still to add, and the excursions near the current accommodation.
 * Each time the screen resumes, an expired draft is renewed.
 */
@Composable
internal fun SelfServiceAncillariesScreen(
    viewModel: SelfServiceAncillariesViewModel,
    composableResources: MyPortalComposableResources,
    myPortalNavigator: MyPortalNavigator,
    locale: Locale,
    owner: LifecycleOwner,
    isPreview: Boolean,
) {
    // Keyed on owner: if a different owner is passed, the old observer is removed in onDispose
    // before a new one is added to the new lifecycle.
    DisposableEffect(owner) {
        // ON_RESUME fires on first display and again on every return to the foreground. Because of
        // that, both the screen-visit event and checkBookingDraft repeat on each resume, not only
        // once.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Analytics are skipped when isPreview is true, while the draft check still runs.
                if (!isPreview) SundioAnalytics.trackScreenVisited("SelfServiceAncillaries")
                viewModel.checkBookingDraft()
            }
        }
        // A lifecycle already in RESUMED replays events up to its current state to a newly added
        // observer. So this registration triggers the ON_RESUME branch at once.
        owner.lifecycle.addObserver(observer)
        // Without removal, the lifecycle would keep the observer, and through it viewModel, after
        // this composable leaves composition.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }

    // observeAsState starts at null until the LiveData holds a value; in that case nothing is
    // drawn at all, not even the background column.
    val state = viewModel.state.observeAsState().value ?: return
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BentoTheme.materialColor.screenBackground)
    ) {
        // The Reloading, RenewingBookingDraft and Success branches pass excursions only when
        // areExcursionsEnabled, otherwise null, which hides that section. RenewingBookingDraft
        // falls back to LoadingScreen when it has no earlier AncillariesInfo to keep showing.
        when (state) {
            State.Loading -> LoadingScreen()
            is State.Error -> ErrorScreen(state.error, onReloadClick = viewModel::reload)
            is State.SelfServiceNotAvailable -> EmptyScreen(
                title = stringResource(R.string.selfservice_ancillaries_not_available),
                image = composableResources.ImageEmptyStateScreen(),
                modifier = Modifier.fillMaxSize(),
            )
            // While reloading or renewing, the last data stays on screen.
            is State.Reloading -> Content(context, myPortalNavigator, state.bookingInfo, state.ancillariesInfo, state.accommodationExcursion.takeIf { state.areExcursionsEnabled })
            is State.RenewingBookingDraft -> if (state.previousAncillariesInfo == null) LoadingScreen() else
                Content(context, myPortalNavigator, state.bookingInfo, state.previousAncillariesInfo, state.accommodationExcursion.takeIf { state.areExcursionsEnabled })
            is State.Success -> Content(context, myPortalNavigator, state.bookingInfo, state.ancillariesInfo, state.accommodationExcursion.takeIf { state.areExcursionsEnabled })
        }
    }
}

/**
 * Draws the sections in a fixed order: changed extras with the checkout button, booked extras,
 * extras not yet booked, then excursions. Each section is left out entirely when its flag is false
 * or its data is missing.
 */
@Composable
private fun Content(
    context: Context,
    navigator: MyPortalNavigator,
    bookingInfo: SelfServiceAncillariesViewModel.BookingInfo,
    ancillariesInfo: SelfServiceAncillariesViewModel.AncillariesInfo?,
    accommodationExcursion: AccommodationExcursion?,
) {
    // Both codes are read once and captured by every click lambda below.
    val bookingNumber = bookingInfo.booking.bookingNumber
    val publicationCode = bookingInfo.booking.publicationCode
    // One handler is shared by all rows, so changed, booked and non-booked extras all navigate the
    // same way.
    val onAncillaryClick: (Ancillary) -> Unit = { ancillary ->
        // An extra sold through a partner opens its page; the others open their options.
        if (ancillary.link != null) {
            navigator.navigateToInAppBrowser(context, ancillary.link)
        } else {
            // Passes the terms flag along, so the options screen knows whether terms were already
            // accepted for this extra.
            navigator.navigateToSelfServiceAncillaryOptions(
                context,
                publicationCode,
                bookingNumber,
                ancillary.groupCode,
                ancillary.title,
                ancillary.termsAndConditionsAccepted,
            )
        }
    }
    // The whole page scrolls vertically as one column; the excursions carousel sits inside this
    // scrolling column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // A null AncillariesInfo skips all three extras sections, leaving excursions as the only
        // possible content.
        if (ancillariesInfo != null) {
            // The checkout button appears only when there are changed extras, placed directly
            // after their rows.
            if (ancillariesInfo.hasChangedAncillaries) {
                SectionTitle(stringResource(R.string.selfservice_ancillaries_changed_title))
                ancillariesInfo.changedAncillaries.forEach { ancillary ->
                    AncillaryItem(ancillary, ComposableSingletonsSelfServiceAncillariesScreen.lambda1, onAncillaryClick)
                }
                // Checkout receives publicationCode before bookingNumber; keep this order in line
                // with the navigator's parameters.
                BtoButton(
                    onClick = { navigator.navigateToSelfServiceCheckout(context, publicationCode, bookingNumber) },
                    text = stringResource(R.string.selfservice_ancillaries_checkout_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(BentoTheme.foundationSpacing.m),
                )
            }
            if (ancillariesInfo.hasBookedAncillaries) {
                SectionTitle(stringResource(R.string.selfservice_ancillaries_booked_title))
                // Booked rows pass null as trailing content, unlike the changed and non-booked
                // rows.
                ancillariesInfo.bookedAncillaries.forEach { ancillary -> AncillaryItem(ancillary, null, onAncillaryClick) }
            }
            if (ancillariesInfo.hasNonBookedAncillaries) {
                SectionTitle(stringResource(R.string.selfservice_ancillaries_non_booked_title))
                // Non-booked rows use lambda2 as trailing content, while changed rows use lambda1.
                ancillariesInfo.nonBookedAncillaries.forEach { ancillary ->
                    AncillaryItem(ancillary, ComposableSingletonsSelfServiceAncillariesScreen.lambda2, onAncillaryClick)
                }
            }
        }
        // An empty excursions list hides the title too. For example, enabled excursions with zero
        // items show no section.
        if (accommodationExcursion != null && accommodationExcursion.excursions.isNotEmpty()) {
            SectionTitle(stringResource(R.string.selfservice_ancillaries_excursions_title))
            // An item opens its URL in the external browser. See-all stays in the app and passes
            // bookingNumber before publicationCode, the reverse of the checkout call.
            ExcursionsCarousel(
                excursions = accommodationExcursion.excursions,
                screenHorizontalSpacing = BentoTheme.foundationSpacing.m,
                onItemClick = { excursion -> IntentUtils.openWebBrowser(context, excursion.excursionUrl) },
                onSeeAllClick = { navigator.navigateToBookingExcursions(context, bookingNumber, publicationCode) },
            )
        }
    }
}

/**
 * Horizontal padding is m and top padding is l, larger than the bottom's s. This separates each
 * title from the section above more than from its own rows.
 */
@Composable
private fun SectionTitle(title: String) {
    BtoText(
        text = title,
        style = BentoTheme.materialFontStyle.title,
        modifier = Modifier.padding(
            start = BentoTheme.foundationSpacing.m,
            end = BentoTheme.foundationSpacing.m,
            top = BentoTheme.foundationSpacing.l,
            bottom = BentoTheme.foundationSpacing.s,
        ),
    )
}

/**
 * Maps one extra to a list row. The decorator supplies title, subtitle, icon and enabled state,
 * and the caller supplies the trailing content and the click handler.
 */
@Composable
private fun AncillaryItem(ancillary: Ancillary, trailing: (@Composable () -> Unit)?, onClick: (Ancillary) -> Unit) {
    // A new decorator is built on every recomposition of the row; it is not remembered.
    val decorator = AncillariesDecorator(ancillary)
    BtoListItem(
        title = decorator.title,
        subtitle = decorator.getSubtitle(),
        enabled = decorator.isAncillaryEnabled,
        onClick = { onClick(ancillary) },
        leadingIcon = decorator.getLeadingIcon(),
        trailingIcon = trailing,
    )
}
