/*
 * Supplies the brand's bottom-menu content to the shared MenuActivity base: provideMenuItems
 * builds an ordered list of MenuItem entries, and each entry carries a composable screen lambda
 * that the base class renders when that tab is shown. Dependencies come from two sources, Kodein
 * injection by tag and lazily built configuration objects, and ViewModels are created either
 * through activity-scoped viewModels delegates or per booking inside composition. Callbacks built
 * in provideMenuItems send navigation to myPortalNavigator, packagesNavigator or base-class
 * methods. The companion builds the launch intent for this subclass.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsavex.gogo.R
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewNoBookingScreenParams
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModelFactory
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModelFactory
import com.alsavex.myportal.modules.help.presentation.viewmodels.ContactInfoViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.ContactInfoViewModelFactory
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqTopQuestionsViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqTopQuestionsViewModelFactory
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.alsavex.myportal.modules.menu.presentation.composables.MenuBookingOverviewNoBookingScreen
import com.alsavex.myportal.modules.menu.presentation.composables.MenuDashboardScreen
import com.alsavex.myportal.modules.menu.presentation.composables.MenuDashboardScreenParams
import com.alsavex.myportal.modules.menu.presentation.composables.MenuHelpScreen
import com.alsavex.myportal.modules.menu.presentation.composables.MenuSelfServiceAncillariesNoBookingScreen
import com.alsavex.myportal.modules.menu.presentation.composables.MenuTicketsScreen
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModelFactory
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModel
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModelFactory
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceAncillariesNoBookingScreenParams
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesNoBookingViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesNoBookingViewModelFactory
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.TicketsViewModel
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.TicketsViewModelFactory
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.presentation.classes.ScreenToOpen
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModelFactory
import org.kodein.di.instance

/**
 * The subclass only adds its screens to MenuActivity, and relies on base-class members such as
 * myPortalPreferences, userCatalog, myPortalNavigator, restartMenu, reloadMenu and
 * isTicketingEnabled.
 */
class GogoMenuActivity : MenuActivity() {

    // Gogo specific configurations
    internal val myPortalComposableResources: MyPortalComposableResources by instance(tag = "DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES")
    /**
     * Kodein's instance delegate looks up the binding registered under this tag on first access,
     * not when the activity is constructed.
     */
    internal val packagesComposableResources: PackagesComposableResources by instance(tag = "DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES")

    // Gogo specific to be injected
    internal val iconsDecorator: BookingOverviewIconsDecorator by instance(tag = "DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR")

    /**
     * Lazy because Activity.application is only set once the activity is attached, so building
     * these at construction time would receive no application.
     */
    internal val bookingsConfigurations by lazy { BookingsConfigurations(application) }
    internal val catalogConfigurations by lazy { CatalogConfigurations(application) }
    /**
     * Resolved from DI rather than constructed like the two lazy configurations above, so every
     * user of the tag shares the bound instance.
     */
    internal val packagesConfigurations by instance<PackagesConfigurations>(tag = "DI_PACKAGES_MODULE_CONFIGURATIONS")
    internal val packagesNavigator by instance<PackagesNavigator>(tag = "DI_PACKAGES_MODULE_NAVIGATOR")

    // ViewModels
    private val dashboardViewModel by viewModels<DashboardViewModel> {
        // The factory lambda runs only when the ViewModel is first requested; after that,
        // viewModels returns the stored instance across configuration changes, so later changes to
        // myPortalPreferences or userCatalog are not passed in again.
        DashboardViewModelFactory(
            application,
            myPortalPreferences,
            userCatalog
        )
    }

    /**
     * Activity-scoped like the other delegates, so every reader of this property gets the same
     * instance for the life of the activity's ViewModelStore. The factory's last argument is
     * passed as null.
     */
    internal val quickSearchViewModel by viewModels<QuickSearchViewModel> {
        QuickSearchViewModelFactory(
            application,
            userCatalog,
            catalogConfigurations,
            packagesConfigurations,
            null
        )
    }
    private val bookingOverviewNoBookingViewModel by viewModels<BookingOverviewNoBookingViewModel> {
        // The unchecked cast runs inside the factory lambda, so a preferences object of another
        // type fails with ClassCastException only when this ViewModel is first created.
        BookingOverviewNoBookingViewModelFactory(myPortalPreferences as LoginPreferences)
    }
    private val selfServiceAncillariesNoBookingViewModel by viewModels<SelfServiceAncillariesNoBookingViewModel> {
        SelfServiceAncillariesNoBookingViewModelFactory(myPortalPreferences as LoginPreferences)
    }
    private val faqTopQuestionsViewModel by viewModels<FaqTopQuestionsViewModel> {
        // The contact domain is read once, at first creation; the help screen below reuses this
        // single instance for every booking key.
        FaqTopQuestionsViewModelFactory(application, userCatalog.currentContactDomain)
    }

    /**
     * Because this is composable, the whole body runs again on each recomposition. Every lambda,
     * params object and factory below is rebuilt on each pass, while keyed ViewModels and
     * remembered values persist.
     */
    @Composable
    override fun provideMenuItems(
        screenToOpen: ScreenToOpen?,
        selectedBooking: Booking?,
        navigateToBottomPage: (pageNumber: Int) -> Unit
    ): List<MenuItem> {
        // Called on every composition of this function, not once per activity, so each
        // recomposition starts another background reload.
        dashboardViewModel.reloadInBackground()

        // The lambdas in this block capture the activity as the Context for navigation, so they
        // must not outlive it.
        val navigateToSearchHolidays: (CatalogConfigurationsAdapter.CatalogType?) -> Unit = { catalogType ->
            packagesNavigator.navigateToSearch(this, catalogType)
        }
        // A country change triggers restartMenu, while removing a booking only triggers
        // reloadMenu.
        val onCountryChanged: () -> Unit = { restartMenu() }
        val onBookingRemoved: () -> Unit = { reloadMenu() }
        // Forwards the chosen booking number to the base class, which decides how the menu reacts
        // to the new selection.
        val onBookingSelectedChanged: (bookingNumber: Long) -> Unit = { bookingNumber ->
            selectedBookingChanged(bookingNumber)
        }
        // Switches to the SELF_SERVICE tab of this same menu instead of opening a separate screen.
        val navigateToSelfServiceExtras: () -> Unit = { navigateToMenuItem(MenuItemType.SELF_SERVICE) }
        val navigateToInAppBrowser: (link: String) -> Unit = { link -> myPortalNavigator.navigateToInAppBrowser(this, link) }

        val navigateToAllExcursions: (bookingNumber: Long, publicationCode: String) -> Unit = { bookingNumber, publicationCode ->
            myPortalNavigator.navigateToBookingExcursions(this, bookingNumber, publicationCode)
        }
        // The open action is tracked before the browser is launched; excursionCode may be null and
        // is passed to analytics unchanged.
        val navigateToExcursionDetail: (bookingNumber: Long, publicationCode: String, link: String, excursionCode: String?) -> Unit = { bookingNumber, publicationCode, link, excursionCode ->
            SundioAnalytics.trackOpenAction(
                "ExcursionDetail",
                excursionCode,
                publicationCode,
                bookingNumber,
            )
            myPortalNavigator.navigateToInAppBrowser(this, link)
        }

        val navigateToAddBooking: () -> Unit = { myPortalNavigator.navigateToAddBooking(this) }

        // A new params object, including a new MenuConfigurations, is built on every composition,
        // so the dashboard always receives the current locale and publication code from
        // userCatalog.
        val dashboardParams = MenuDashboardScreenParams(
            myPortalNavigator,
            userCatalog.currentLocale,
            userCatalog.currentPublicationCode,
            application,
            catalogConfigurations,
            timelineViewModel = if (selectedBooking != null) {
                // The key appends the booking number to the class name, for example the class name
                // followed by 12345. Each booking therefore gets its own timeline ViewModel.
                // Without the key, the class-based default key would return the first booking's
                // instance, and the new factory arguments would be ignored after a switch.
                viewModel<BookingTimelinePreviewViewModel>(
                    key = BookingTimelinePreviewViewModel::class.java.canonicalName + selectedBooking.bookingNumber,
                    factory = BookingTimelinePreviewViewModelFactory(
                        application,
                        selectedBooking.bookingNumber,
                        selectedBooking.publicationCode
                    ),
                )
            } else {
                // With no selected booking, the dashboard gets no timeline ViewModel.
                null
            },
            openQuickSearch = navigateToSearchHolidays,
            openLink = navigateToInAppBrowser,
            openSelfServiceExtras = navigateToSelfServiceExtras,
            // Remembered so the callback instance stays the same across recompositions
            onBookingSelected = remember(onBookingSelectedChanged) {
                { bookingNumber: Long -> onBookingSelectedChanged(bookingNumber) }
            },
            onCountryChanged = onCountryChanged,
            openExcursionDetail = navigateToExcursionDetail,
            openAllExcursions = navigateToAllExcursions,
            openAddBooking = navigateToAddBooking,
            menuConfigurations = MenuConfigurations(application)
        )
        // The order of the add calls below is the order of the menu items.
        val menuItem = mutableListOf<MenuItem>()

        // The dashboard entry is always present and always first.
        menuItem.add(
            MenuItem(menuItemType = MenuItemType.DASHBOARD,
                title = getString(R.string.menu_item_dashboard),
                icon = BentoTheme.materialIcon.gogo,
                screen = {
                    MenuDashboardScreen(
                        dashboardViewModel,
                        dashboardParams,
                        // Called as a composable member: the compiled class lacks the bridge its
                        // composable function type asks for (AbstractMethodError when called through it).
                        { scrollState -> QuickSearchContentLambda(this)(scrollState) },
                    )
                }
            )
        )

        // Without a booking the no-booking self service screen is shown; with one, the selected
        // booking's extras.
        if (selectedBooking == null) {
            // The trailing null argument is passed as given in the no-booking params.
            menuItem.add(
                MenuItem(menuItemType = MenuItemType.SELF_SERVICE,
                    title = stringResource(id = R.string.menu_item_selfservice),
                    icon = BentoTheme.materialIcon.plusSquare,
                    screen = {
                        MenuSelfServiceAncillariesNoBookingScreen(
                            selfServiceAncillariesNoBookingViewModel,
                            SelfServiceAncillariesNoBookingScreenParams(
                                myPortalNavigator,
                                myPortalComposableResources,
                                null
                            )
                        )
                    }
                )
            )
        }
        else {
            // Inside this else branch, selectedBooking is smart-cast to non-null, so the content
            // object can be built with it and then invoked inside the screen lambda.
            menuItem.add(
                MenuItem(menuItemType = MenuItemType.SELF_SERVICE,
                    title = stringResource(id = R.string.menu_item_selfservice),
                    icon = BentoTheme.materialIcon.plusSquare,
                    screen = { SelfServiceAncillariesContent(selectedBooking, this)() }
                )
            )
        }

        // When the base class reports ticketing as disabled, no TICKETING entry is added and the
        // list has four items instead of five.
        if (isTicketingEnabled()) {
            // With no booking, the key ends in the text "null", so every no-booking composition
            // shares one TicketsViewModel, while each booking number gets its own. The factory is
            // used only when no ViewModel exists for that key.
            menuItem.add(
                MenuItem(menuItemType = MenuItemType.TICKETING,
                    title = getString(R.string.menu_item_tickets),
                    icon = BentoTheme.materialIcon.ticketGeneral,
                    screen = {
                        val ticketsViewModel = viewModel<TicketsViewModel>(
                            key = TicketsViewModel::class.java.canonicalName + (selectedBooking?.bookingNumber?.toString()
                                ?: "null"),
                            factory = TicketsViewModelFactory(
                                application,
                                selectedBooking?.bookingNumber,
                                myPortalPreferences as LoginPreferences
                            )
                        )
                        MenuTicketsScreen(
                            activity = this@GogoMenuActivity,
                            ticketsViewModel = ticketsViewModel,
                            myPortalNavigator = myPortalNavigator,
                            userCatalog = userCatalog,
                            myPortalPreferences = myPortalPreferences,
                            composableResources = myPortalComposableResources,
                            open = screenToOpen
                        )
                    }
                )
            )
        }

        // The help screen combines the activity-scoped FAQ ViewModel with a contact ViewModel
        // keyed by booking. Both are wrapped in a MenuHelpViewModel under the same booking-based
        // key. Because the factory only runs when the key is new, a recomposition for the same
        // booking reuses the existing MenuHelpViewModel and the contact instance it was built
        // with.
        menuItem.add(
            MenuItem(menuItemType = MenuItemType.HELP,
                title = stringResource(id = R.string.menu_item_help),
                icon = BentoTheme.materialIcon.chatBubble,
                screen = {
                    val faqTopQuestionViewModel =
                        faqTopQuestionsViewModel
                    val contactInfoViewModel = viewModel<ContactInfoViewModel>(
                        key = ContactInfoViewModel::class.java.canonicalName + (selectedBooking?.bookingNumber?.toString()
                            ?: "null"),
                        factory = ContactInfoViewModelFactory(
                            application,
                            selectedBooking?.bookingNumber,
                            userCatalog.currentContactDomain
                        ),
                    )
                    val menuHelpViewModel = viewModel<MenuHelpViewModel>(
                        key = MenuHelpViewModel::class.java.canonicalName + (selectedBooking?.bookingNumber?.toString()
                            ?: "null"),
                        factory = MenuHelpViewModelFactory(
                            faqTopQuestionViewModel,
                            contactInfoViewModel
                        )
                    )
                    MenuHelpScreen(myPortalNavigator, menuHelpViewModel)
                }
            )
        )

        // Without a booking the no-booking overview screen is shown; with one, the selected
        // booking's overview.
        if (selectedBooking == null) {
            // The trailing null argument is passed as given in the no-booking params.
            menuItem.add(
                MenuItem(menuItemType = MenuItemType.MY_BOOKING,
                    title = stringResource(id = R.string.menu_item_my_bookings),
                    icon = BentoTheme.materialIcon.suitcase,
                    screen = {
                        MenuBookingOverviewNoBookingScreen(
                            bookingOverviewNoBookingViewModel,
                            BookingOverviewNoBookingScreenParams(
                                myPortalNavigator,
                                myPortalComposableResources,
                                null
                            )
                        )
                    }
                )
            )
        }
        else {
            // The overview receives onBookingRemoved, which reloads the menu, and the self-service
            // callback, which switches tabs, so its actions are handled by this activity.
            menuItem.add(
                MenuItem(menuItemType = MenuItemType.MY_BOOKING,
                    title = getString(R.string.menu_item_my_bookings),
                    icon = BentoTheme.materialIcon.suitcase,
                    screen = { BookingOverviewContent(selectedBooking, this, onBookingRemoved, navigateToSelfServiceExtras)() }
                )
            )
        }

        // toList returns a read-only copy, so the caller cannot change the mutable list built
        // here.
        return menuItem.toList()
    }

    companion object {

        /**
         * selectedMenuItemType is optional and defaults to null, while afterLogin must be given.
         * Passing GogoMenuActivity's class makes the shared intent builder target this subclass
         * rather than the base MenuActivity.
         */
        fun getCallingIntent(context: Context, selectedMenuItemType: MenuItemType? = null, afterLogin: Boolean): Intent {
            return provideMenuActivityIntent(context, GogoMenuActivity::class.java, selectedMenuItemType, afterLogin)
        }
    }
}
