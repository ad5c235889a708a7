/*
 * Draws the menu dashboard from the DashboardViewModel state. MenuDashboardScreen observes the
 * state and picks a branch; every branch puts a header built by SelectorHeader, directly or
 * through NoBookingHeader, above a body that takes the remaining height. The drop-down entries
 * reach SelectorHeader as a composable lambda, so each state decides its own quick actions while
 * the header keeps one layout. Two pieces of state live at the top and are shared by every branch:
 * the expanded flag of the drop-down and the scroll state of the body. ActiveBookingContent serves
 * both the active and the changing-booking states, and the quick actions FindNextHoliday,
 * PastBookings and Articles are internal so the singleton contents of this package can reuse them.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsavex.myportal.R
import com.alsavex.myportal.modules.articles.presentation.composables.ArticlesCarousel
import com.alsavex.myportal.modules.articles.presentation.viewmodels.ArticlesListViewModel
import com.alsavex.myportal.modules.articles.presentation.viewmodels.ArticlesListViewModelFactory
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.composables.ExcursionsCarousel
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.ExcursionsViewModelFactory
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.alsavex.myportal.modules.users.presentation.activities.UserAccountActivity
import com.welriria.bento.components.internal.BtoLoading
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.configurations.CatalogConfigurationsAdapter

/**
 * The dashboard tab of the menu. On top, the booking selector: the selected booking (or a
 * greeting) with a drop-down of the account's bookings and the quick actions (log in, add a
 * booking, past bookings, articles, find the next holiday). Below it, by state:
 * - not logged in: the quick search, which [quickSearchContent] draws with the dashboard's scroll
 *   state, so both scroll as one;
 * - logged in without an active booking: the add-booking and past-bookings banners;
 * - with an active booking: its countdown with the timeline preview, its excursions (when enabled),
 *   the configured banner and the summer/winter cross-sell; while another booking is being selected, a loading indicator over it.
 * Articles follow when they are enabled for the user's contact domain.
 */
@Composable
fun MenuDashboardScreen(
    viewModel: DashboardViewModel,
    contentParams: MenuDashboardScreenParams,
    quickSearchContent: @Composable (ScrollState) -> Unit,
) {
    // Nothing is drawn until the view model has emitted its first state
    val state = viewModel.state.observeAsState().value ?: return
    // Kept here rather than inside each branch, so the body keeps its scroll offset when the state
    // moves between active booking and changing booking, whose branches are different call sites.
    val scrollState = rememberScrollState()
    // Shared by the selector header and its drop-down; every action collapses it again
    val expanded = remember { mutableStateOf(false) }
    // Built from expanded and passed to every drop-down action of the not-logged and
    // no-active-booking branches; ActiveBookingContent builds its own over the same state.
    val collapse = ExpandedToggleSecondaryAction(expanded)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BentoTheme.materialColor.screenBackground),
    ) {
        // Exhaustive over the states: Loading and Error replace the whole column with no header,
        // and the other branches draw the header, then the body.
        when (state) {
            DashboardViewModel.State.Loading -> LoadingScreen()

            is DashboardViewModel.State.Error -> ErrorScreen(
                throwable = state.error,
                onReloadClick = ReloadDashboardAction(viewModel),
            )

            is DashboardViewModel.State.SuccessNoLogged -> {
                // SideEffect runs after every successful composition of this branch, so the
                // tracker fires on each recomposition, not only on the first display.
                SideEffect(NotLoggedScreenTracker)
                NoBookingHeader(contentParams, expanded, DismissExpandedFallbackAction(collapse)) {
                    // Read inside the items lambda, which composes within the drop-down, and
                    // captured by the login and articles actions.
                    val context = LocalContext.current
                    DropDownAction(
                        title = stringResource(R.string.dashboard_login),
                        icon = BentoTheme.materialIcon.person,
                        onClick = LoginNavigationAction(contentParams, context, collapse),
                    )
                    // The same quick-search entry appears in every header, each time built with
                    // the current collapse action.
                    FindNextHoliday(QuickSearchAction(contentParams, collapse))
                    // The articles entry is offered only when the state enables it; the same flag
                    // gates DashboardArticles in the bodies.
                    if (state.isArticlesEnabled) {
                        Articles(NavigateToArticlesAndCollapse(contentParams, context, collapse))
                    }
                }
                // weight gives the quick search all the height left below the header; this Box
                // adds no scrolling of its own.
                Box(modifier = Modifier.weight(1f)) {
                    quickSearchContent(scrollState)
                }
            }

            is DashboardViewModel.State.SuccessNoActiveBooking -> {
                SideEffect(NoActiveBookingScreenTracker)
                // Read outside the header here because the past-bookings banner in the body needs
                // it too.
                val context = LocalContext.current
                NoBookingHeader(contentParams, expanded, DismissExpandedAlternateAction(collapse)) {
                    DropDownAction(
                        title = stringResource(R.string.dashboard_add_booking_button),
                        icon = BentoTheme.materialIcon.plus,
                        onClick = AddBookingAlternateAction(contentParams, collapse),
                    )
                    PastBookings(PastBookingsNavigationAlternateAction(contentParams, context, collapse))
                    FindNextHoliday(QuickSearchAction(contentParams, collapse))
                    if (state.isArticlesEnabled) {
                        Articles(ArticlesNavigationAlternateAction(contentParams, context, collapse))
                    }
                }
                // Here the body column scrolls itself with the shared scrollState and fills the
                // height under the header through weight.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState),
                ) {
                    // This banner calls openAddBooking directly; unlike the drop-down entry, it is
                    // not built with collapse.
                    AddBookingBanner(
                        onClick = contentParams.openAddBooking,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = BentoTheme.foundationSpacing.xxl),
                    )
                    // Outside the drop-down, the banner gets PastBookingsBannerCollapseNoOp where
                    // the drop-down entries get collapse.
                    PastBookingsBanner(
                        onClick = PastBookingsNavigationFallbackAction(contentParams, context, PastBookingsBannerCollapseNoOp),
                        modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
                    )
                    if (state.isArticlesEnabled) {
                        DashboardArticles(contentParams)
                    }
                }
            }

            is DashboardViewModel.State.SuccessActiveBooking -> {
                SideEffect(ActiveBookingScreenTracker)
                // Both active-booking states draw this same content; isChangingBooking false here
                // means no loading overlay.
                ActiveBookingContent(
                    viewModel = viewModel,
                    contentParams = contentParams,
                    bookings = state.bookings,
                    selectedBooking = state.selectedBooking,
                    isArticlesEnabled = state.isArticlesEnabled,
                    areExcursionsEnabled = state.areExcursionsEnabled,
                    isChangingBooking = false,
                    expanded = expanded,
                    scrollState = scrollState,
                )
            }

            is DashboardViewModel.State.LoadingChangingBooking -> ActiveBookingContent(
                viewModel = viewModel,
                contentParams = contentParams,
                bookings = state.bookings,
                selectedBooking = state.selectedBooking,
                isArticlesEnabled = state.isArticlesEnabled,
                areExcursionsEnabled = state.areExcursionsEnabled,
                isChangingBooking = true,
                expanded = expanded,
                scrollState = scrollState,
            )
        }
    }
}

/**
 * The ColumnScope receiver lets the body use weight inside the screen's column. The header lists
 * every booking of the account and the body shows the selected one; isChangingBooking only adds a
 * dimmed overlay with a spinner over the body, leaving header and content in place.
 */
@Composable
private fun ColumnScope.ActiveBookingContent(
    viewModel: DashboardViewModel,
    contentParams: MenuDashboardScreenParams,
    bookings: List<Booking>,
    selectedBooking: Booking,
    isArticlesEnabled: Boolean,
    areExcursionsEnabled: Boolean,
    isChangingBooking: Boolean,
    expanded: MutableState<Boolean>,
    scrollState: ScrollState,
) {
    val context = LocalContext.current
    // Wraps the same expanded state as the screen's own collapse action.
    val collapse = ExpandedToggleSecondaryAction(expanded)
    // Decorates the selected booking for the header's title and departure date in the locale from
    // contentParams.
    val decorator = BookingDecorator(selectedBooking, contentParams.locale)

    // Booking selector: the selected booking, and in the drop-down every booking of the account
    SelectorHeader(
        contentParams = contentParams,
        title = decorator.title,
        subtitle = decorator.getDepartureDate(),
        expanded = expanded,
        onDismiss = DismissExpandedFallbackAction(collapse),
    ) {
        // One entry per booking in list order; an empty list leaves only the quick actions in the
        // drop-down.
        bookings.forEach { booking ->
            val itemDecorator = BookingDecorator(booking, contentParams.locale)
            // A new action per booking; the entry's lambda passes that booking to it when tapped.
            val onSelected = BookingSelectionAction(viewModel, collapse, contentParams)
            // isSelected compares booking numbers, not instances, so a refreshed copy of the
            // selected booking is still marked: booking 123 is shown as selected whenever
            // selectedBooking.bookingNumber is 123.
            BookingDropDownItem(
                title = itemDecorator.title,
                subtitle = itemDecorator.getDepartureDate(),
                imageUrl = itemDecorator.getSmallImageUrl(context),
                isSelected = booking.bookingNumber == selectedBooking.bookingNumber,
                showAddedByYou = itemDecorator.showAddedByYou(),
                onBookingSelected = { onSelected(booking) },
            )
            // A gap follows every entry, the last one included, which separates the list from the
            // add-booking action.
            Spacer(Modifier.height(BentoTheme.foundationSpacing.xs))
        }
        DropDownAction(
            title = stringResource(R.string.dashboard_add_booking_button),
            icon = BentoTheme.materialIcon.plus,
            onClick = AddBookingAction(contentParams, collapse),
        )
        PastBookings(PastBookingsNavigationAction(contentParams, context, collapse))
        FindNextHoliday(QuickSearchAction(contentParams, collapse))
        if (isArticlesEnabled) {
            Articles(ArticlesNavigationAction(contentParams, context, collapse))
        }
    }

    // weight fills the height under the header; the Box lets the overlay below match the size of
    // the scrolling column.
    Box(modifier = Modifier.weight(1f)) {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            CountDownWithTimelinePreview(
                booking = selectedBooking,
                contentParams = contentParams,
                onBookingUpdated = ReloadDashboardAction(viewModel),
            )
            if (areExcursionsEnabled) {
                // The key ends with the booking number, so each booking gets its own
                // ExcursionsViewModel: switching from booking 123 to 456 creates a second instance
                // instead of showing the excursions of 123, and switching back reuses the first
                // while its store owner lives.
                val excursionsViewModel: ExcursionsViewModel = viewModel(
                    key = ExcursionsViewModel::class.java.canonicalName + selectedBooking.bookingNumber,
                    factory = ExcursionsViewModelFactory(contentParams.application, selectedBooking.bookingNumber),
                )
                // The gap is drawn only with the carousel, so no empty space appears when
                // excursions are off.
                Spacer(Modifier.height(BentoTheme.foundationSpacing.l))
                ExcursionsCarousel(
                    viewModel = excursionsViewModel,
                    screenHorizontalSpacing = BentoTheme.foundationSpacing.m,
                    myPortalNavigator = contentParams.navigator,
                )
            }
            // Banner settings follow the publication code of the selected booking, while
            // DashboardArticles below uses contentParams.publicationCode.
            val publicationCode = selectedBooking.publicationCode
            val menuConfigurations = contentParams.menuConfigurations
            if (menuConfigurations.getDashboardBannerEnabled(publicationCode)) {
                DashboardBanner(
                    booking = selectedBooking,
                    contentParams = contentParams,
                    modifier = Modifier.padding(BentoTheme.foundationSpacing.m),
                )
            }
            if (menuConfigurations.getDashboardBannerCrossSellEnabled(publicationCode)) {
                // The link is read only when cross-sell is enabled, and it is handed to whichever
                // banner the catalog type selects.
                val link = menuConfigurations.getDashboardBannerCrossSellLink(publicationCode)
                // A winter booking is offered summer, any other one winter
                if (contentParams.catalogConfigurations.getCatalogType(publicationCode) ==
                    CatalogConfigurationsAdapter.CatalogType.WINTER
                ) {
                    CrossSellBannerWinter(contentParams, link)
                } else {
                    CrossSellBannerSummer(contentParams, link)
                }
            }
            if (isArticlesEnabled) {
                DashboardArticles(contentParams)
            }
        }
        // Drawn after the column inside the same Box, so the overlay sits on top; 0.7 alpha of the
        // screen background dims the content without hiding it.
        if (isChangingBooking) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(BentoTheme.materialColor.screenBackground.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center,
            ) {
                BtoLoading()
            }
        }
    }
}

/**
 * The selector header of the states without a booking to show: a greeting and the drop-down of
 * quick actions.
 */
@Composable
private fun NoBookingHeader(
    contentParams: MenuDashboardScreenParams,
    expanded: MutableState<Boolean>,
    onDismiss: () -> Unit,
    items: @Composable ColumnScope.() -> Unit,
) {
    // Passes a null subtitle, so the header shows only the title line.
    SelectorHeader(
        contentParams = contentParams,
        title = stringResource(R.string.dashboard_no_booking_title),
        subtitle = null,
        expanded = expanded,
        onDismiss = onDismiss,
        items = items,
    )
}

/**
 * Header shared by all success states: a clickable row that opens or closes the drop-down, an
 * account button, and the DropdownMenu that hosts the caller's items. expanded sets both the
 * chevron's direction and the menu's visibility, so one state drives both.
 */
@Composable
private fun SelectorHeader(
    contentParams: MenuDashboardScreenParams,
    title: String,
    subtitle: String?,
    expanded: MutableState<Boolean>,
    onDismiss: () -> Unit,
    items: @Composable ColumnScope.() -> Unit,
) {
    // The account screen reports a country change, which restarts the menu
    val context = LocalContext.current
    // Only RESULT_COUNTRY_CHANGED reaches onCountryChanged; any other result code, a back press
    // included, is ignored.
    val accountLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == UserAccountActivity.RESULT_COUNTRY_CHANGED) contentParams.onCountryChanged()
    }
    Box {
        // Taps on the row go to ExpandedToggleAction; the account IconButton inside consumes its
        // own taps, so pressing it does not reach the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ExpandedToggleAction(expanded))
                .padding(BentoTheme.foundationSpacing.m),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight lets the title column take the space left by the two icons, and maxLines 1
            // keeps long booking titles on one line.
            Column(modifier = Modifier.weight(1f)) {
                BtoText(text = title, style = BentoTheme.materialFontStyle.titleLarge, maxLines = 1)
                subtitle?.let {
                    BtoText(
                        text = it,
                        style = BentoTheme.materialFontStyle.bodySmall,
                        color = BentoTheme.materialColor.textSecondary,
                        maxLines = 1,
                    )
                }
            }
            Icon(
                imageVector = if (expanded.value) BentoTheme.materialIcon.chevronUpSmall else BentoTheme.materialIcon.chevronDownSmall,
                contentDescription = null,
                modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            )
            // The launcher is passed on so that the account screen's result returns to the
            // callback above.
            IconButton(onClick = { contentParams.navigator.navigateToUserAccountForResult(context, accountLauncher) }) {
                Icon(BentoTheme.materialIcon.person, contentDescription = stringResource(R.string.users_user_account_title))
            }
        }
        // onDismissRequest fires on an outside tap or a back press; each state passes its own
        // dismiss action.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = onDismiss,
            modifier = Modifier.background(BentoTheme.materialColor.contentBackground),
        ) {
            // The items run with this Column's scope, which is why they are typed as ColumnScope
            // lambdas.
            Column(
                modifier = Modifier.padding(horizontal = BentoTheme.foundationSpacing.m),
                verticalArrangement = Arrangement.Top,
                content = items,
            )
        }
    }
}

/**
 * Articles carousel framed by two large gaps; its view model is keyed by publication code, so each
 * publication keeps its own list.
 */
@Composable
private fun DashboardArticles(contentParams: MenuDashboardScreenParams) {
    val articlesViewModel: ArticlesListViewModel = viewModel(
        key = ArticlesListViewModel::class.java.canonicalName + contentParams.publicationCode,
        factory = ArticlesListViewModelFactory(contentParams.application, contentParams.publicationCode),
    )
    Spacer(Modifier.height(BentoTheme.foundationSpacing.l))
    ArticlesCarousel(
        myPortalNavigator = contentParams.navigator,
        viewModel = articlesViewModel,
        screenHorizontalSpacing = BentoTheme.foundationSpacing.m,
        locale = contentParams.locale,
        publicationCode = contentParams.publicationCode,
    )
    Spacer(Modifier.height(BentoTheme.foundationSpacing.l))
}

/**
 * Quick action: search the next holiday.
 */
@Composable
internal fun FindNextHoliday(onClick: () -> Unit) {
    DropDownAction(
        title = stringResource(R.string.dashboard_find_next_holiday),
        icon = BentoTheme.materialIcon.search,
        onClick = onClick,
    )
}

/**
 * Quick action: the list of past bookings.
 */
@Composable
internal fun PastBookings(onClick: () -> Unit) {
    DropDownAction(
        title = stringResource(R.string.dashboard_past_bookings_title),
        icon = BentoTheme.materialIcon.suitcase,
        onClick = onClick,
    )
}

/**
 * Quick action: the articles.
 */
@Composable
internal fun Articles(onClick: () -> Unit) {
    DropDownAction(
        title = stringResource(R.string.articles_articles_list_title),
        icon = BentoTheme.materialIcon.magazine,
        onClick = onClick,
    )
}

/**
 * A full-width row that is clickable as a whole; the icon has no content description because the
 * title text beside it already names the action.
 */
@Composable
private fun DropDownAction(title: String, icon: ImageVector, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = BentoTheme.foundationSpacing.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary,
        )
        Spacer(Modifier.width(BentoTheme.foundationSpacing.s))
        BtoText(text = title, style = BentoTheme.materialFontStyle.bodySemiBold)
    }
}

/**
 * Renders the three quick actions inside the theme, each given its own no-op callback.
 */
@Preview
@Composable
private fun QuickActionsPreview() {
    BentoTheme {
        Column {
            FindNextHoliday(QuickActionsPreviewFindNextHolidayNoOp)
            PastBookings(QuickActionsPreviewPastBookingsNoOp)
            Articles(QuickActionsPreviewArticlesNoOp)
        }
    }
}
