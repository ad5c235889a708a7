/*
 * Abstract base activity that shows a bottom-navigation pager whose tabs come from subclasses
 * through provideMenuItems, with the screen driven by the LiveData state of MenuViewModel.
 * onCreate reads the screen to open from the intent, lets the navigator auto-open it, then
 * composes ScreenContent. ScreenContent asks the model to reload each time the lifecycle reaches
 * ON_START. On Success it reads the login, restart and add-booking flags, builds the tabs, picks
 * the starting page and stores a scroll callback that navigateToMenuItem uses. The tab shown is
 * kept in currentMenuItemType so restartMenu can pass it on, and intents for this screen are built
 * by provideMenuActivityIntent.
 */
package com.alsavex.myportal.modules.menu.presentation.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuViewModel
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuViewModelFactory
import com.alsavex.myportal.screentoopen.MyPortalScreenToOpenUtils
import com.welriria.bento.components.bottomnavigation.BtoBottomNavigationItem
import com.welriria.bento.components.bottomnavigation.BtoBottomNavigationScaffold
import com.welriria.bento.components.internal.ErrorScreen
import com.welriria.bento.components.internal.LoadingScreen
import com.welriria.bento.theme.BentoTheme
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.core.extensions.getSerializableOrNull
import com.welriria.core.presentation.base.BaseActivity
import com.welriria.core.presentation.classes.ScreenToOpen
import com.welriria.core.utils.ScreenToOpenUtils
import com.welriria.uicommon.internal.RateReminder
import kotlinx.coroutines.launch
import org.kodein.di.instance

@SuppressLint("InlinedApi")
abstract class MenuActivity : BaseActivity() {

    // region Properties
    val myPortalNavigator by instance<MyPortalNavigator>(tag = "DI_CONFIG_NAVIGATOR")
    val userCatalog by instance<UserCatalog>(tag = "DI_CONFIGURATIONS_USER_CATALOG")
    protected val menuConfigurations by lazy { MenuConfigurations(this) }
    protected val myPortalPreferences by lazy { MyPortalPreferences(this.application) }
    protected val registerPushNotificationsEnabled by instance<Boolean>(tag = "DI_NOTIFICATIONS_MODULE_REGISTER_TOKEN_ENABLED")
    /**
     * Set by the pager's onItemChanged and by the first-composition effect; restartMenu passes it
     * to navigateToMainActivity, and it stays null until a Success state has been composed.
     */
    protected var currentMenuItemType: MenuItemType? = null
        private set
    // endregion

    // region Notification Permission
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            menuViewModel.registerPushNotifications()
        }
    }
    // endregion

    internal lateinit var menuItems: List<MenuItem>

    /**
     * The factory runs on first access and reads EXTRA_AFTER_LOGIN from the intent. The `!!` there
     * means the intent must carry that extra, which provideMenuActivityIntent always adds.
     */
    private val menuViewModel by viewModels<MenuViewModel> {
        MenuViewModelFactory(
            this,
            userCatalog,
            myPortalPreferences,
            retrieveAfterLoginFromExtras()
        )
    }

    /**
     * Null until the Success branch composes, so navigateToMenuItem does nothing before then; it
     * is replaced on each Success recomposition.
     */
    private var scrollToBottomPage: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        val screenToOpen = ScreenToOpenUtils.retrieveScreenToOpen(intent)

        // Called with the same screenToOpen that later picks the initial tab in
        // calculateInitialMenuItem.
        myPortalNavigator.autoOpenFromMenu(this, screenToOpen)

        setContent {
            BentoTheme {
                ScreenContent(menuViewModel, screenToOpen, activity = this)
            }
        }
    }

    // region Analytics
    override fun onResume() {
        super.onResume()
        SundioAnalytics.trackScreenVisited(SCREEN_NAME)
    }
    // endregion

    @Composable
    private fun ScreenContent(
        model: MenuViewModel,
        screenToOpen: ScreenToOpen?,
        owner: LifecycleOwner = LocalLifecycleOwner.current,
        activity: Activity
    ) {
        // Reload the menu in the background every time the screen is started again
        DisposableEffect(owner) {

            // Only ON_START triggers a reload, so returning from another activity or from the
            // background refreshes the menu without showing the loading screen.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    model.forceReloadInBackground()
                }
            }

            owner.lifecycle.addObserver(observer)

            // Removing the observer when the effect leaves composition or the owner changes keeps
            // one observer per owner, so each start triggers a single reload.
            onDispose {
                owner.lifecycle.removeObserver(observer)
            }
        }

        // Null until the LiveData has a value, which falls through to the else branch and draws
        // nothing.
        val state = model.state.observeAsState().value

        when (state) {

            is MenuViewModel.State.Loading -> LoadingScreen()
            is MenuViewModel.State.Error -> {
                ErrorScreen(
                    throwable = state.error,
                    showReload = { true },
                    onReloadClick = { reloadMenu() },
                )
            }

            is MenuViewModel.State.LogoutSuccess -> {
                // A logout restarts the menu with afterLogin left at false.
                restartMenu()
            }

            is MenuViewModel.State.Success -> {

                // consume() may return null, which is treated as false here and for the two flags
                // below.
                val userLogged = state.userLogged.consume() ?: false

                if (userLogged) {
                    registerPushNotificationsToken(menuViewModel)
                }

                val restartMenu = state.restartMenu.consume() ?: false
                if (restartMenu) {
                    // The login flag of the same state is forwarded, so a restart caused by a
                    // login carries afterLogin true into the new menu.
                    restartMenu(userLogged)
                }

                val showAddBooking = state.showAddBooking.consume() ?: false
                if (showAddBooking) {
                    navigateToAddBookingAsModal()
                }

                // Reassigned on every Success recomposition; navigateToMenuItem(type) reads this
                // lateinit list, so it must not run before the first Success.
                menuItems = provideMenuItems(
                    screenToOpen = screenToOpen,
                    selectedBooking = state.selectedBooking,
                    onItemSelected = ::navigateToMenuItem
                )

                val initialPage = calculateInitialMenuItem(
                    menuItems = menuItems,
                    screenToOpen = screenToOpen
                )

                val items = menuItems.map { item ->
                    BtoBottomNavigationItem(
                        title = item.title,
                        icon = item.icon,
                        screen = item.screen
                    )
                }

                val coroutineScope = rememberCoroutineScope()
                // rememberPagerState keeps its page across recompositions, so initialPage only
                // applies the first time; the page count follows items.size.
                val pagerState = rememberPagerState(
                    initialPage = initialPage
                ) { items.size }

                scrollToBottomPage = { page ->
                    coroutineScope.launch { pagerState.scrollToPage(page) }
                }

                // getOrNull turns a page outside the list into a null type instead of throwing.
                BtoBottomNavigationScaffold(
                    items = items,
                    pagerState = pagerState,
                    onItemChanged = { page ->
                        currentMenuItemType = menuItems.getOrNull(page)?.menuItemType
                    }
                )

                // Runs once when this branch enters composition: records the tab the pager opened
                // on, since onItemChanged may not fire for the initial page, and counts an app
                // run for the rate reminder.
                LaunchedEffect(Unit) {
                    currentMenuItemType = menuItems.getOrNull(pagerState.currentPage)?.menuItemType
                    RateReminder(activity).appExecuted()
                }
            }

            else -> Unit
        }
    }

    @Composable
    protected abstract fun provideMenuItems(
        screenToOpen: ScreenToOpen?,
        selectedBooking: Booking?,
        onItemSelected: (Int) -> Unit
    ): List<MenuItem>

    /**
     * Looks up the flag for the user's current publication code; subclasses may override it.
     */
    protected open fun isTicketingEnabled(): Boolean {
        return menuConfigurations.getTicketingEnabled(userCatalog.currentPublicationCode)
    }

    protected fun navigateToMenuItem(page: Int) {
        scrollToBottomPage?.invoke(page)
    }

    /**
     * Finds the first tab with that type; a type with no tab is ignored.
     */
    protected fun navigateToMenuItem(type: MenuItemType) {
        val index = menuItems.indexOfFirst { it.menuItemType == type }
        if (index > -1) {
            navigateToMenuItem(index)
        }
    }

    /**
     * Starts the main activity from the application context with the current tab and then finishes
     * this one, so the menu is rebuilt from scratch.
     */
    protected fun restartMenu(afterLogin: Boolean = false) {
        myPortalNavigator.navigateToMainActivity(
            applicationContext,
            null,
            currentMenuItemType,
            afterLogin
        )
        finish()
    }

    protected fun reloadMenu() {
        menuViewModel.reload()
    }

    protected fun selectedBookingChanged(bookingNumber: Long) {
        menuViewModel.selectBooking(bookingNumber)
    }

    private fun navigateToAddBookingAsModal() {
        myPortalNavigator.navigateToAddBooking(this,true)
    }

    /**
     * Does nothing when the injected flag is false. On Android 13 and later, POST_NOTIFICATIONS is
     * a runtime permission: if notifications are already enabled the token is registered directly,
     * otherwise the permission is requested and the launcher callback registers on grant. Older
     * versions register directly.
     */
    private fun registerPushNotificationsToken(menuViewModel: MenuViewModel) {

        if (!registerPushNotificationsEnabled) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationsAreEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (notificationsAreEnabled) {
                menuViewModel.registerPushNotifications()
            } else {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            menuViewModel.registerPushNotifications()
        }
    }

    /**
     * Later rules win: Dashboard first, then the type from the extras, then the tickets or FAQ
     * screen to open. A missing tab gives -1, which becomes 0. For example, with tabs [MY_BOOKING,
     * DASHBOARD, HELP] and TICKETING in the extras, the index goes from 1 to -1, and with no
     * screen to open the result is 0, not the Dashboard.
     */
    protected fun calculateInitialMenuItem(menuItems: List<MenuItem>, screenToOpen: ScreenToOpen?): Int {

        var index = menuItems.indexOfFirst { it.menuItemType == MenuItemType.DASHBOARD }

        val selectedMenuItemType = retrieveSelectedMenuItemTypeFromExtras()
        if (selectedMenuItemType != null) {
            index = menuItems.indexOfFirst { it.menuItemType == selectedMenuItemType }
        }

        if (MyPortalScreenToOpenUtils.isMyTicketsScreen(screenToOpen)) {
            index = menuItems.indexOfFirst { it.menuItemType == MenuItemType.TICKETING }

        } else if (MyPortalScreenToOpenUtils.isFAQQuestionDetailScreen(screenToOpen)) {
            index = menuItems.indexOfFirst { it.menuItemType == MenuItemType.HELP }
        }

        return index.takeIf { it >= 0 } ?: 0
    }

    /**
     * Returns null when no tab type was put in the extras, leaving Dashboard as the default.
     */
    private fun retrieveSelectedMenuItemTypeFromExtras(): MenuItemType? {
        val bundle = intent.extras
        return bundle.getSerializableOrNull(EXTRA_SELECTED_MENU_ITEM_TYPE)
    }

    private fun retrieveAfterLoginFromExtras(): Boolean {
        val bundle = intent.extras
        return bundle.getBooleanOrNull(EXTRA_AFTER_LOGIN)!!
    }

    /**
     * screen is the composable shown as the pager page for this tab; menuItemType is what
     * navigation and restarts match on.
     */
    data class MenuItem(val menuItemType: MenuItemType, val title: String, val icon: ImageVector, val screen: @Composable () -> Unit)

    enum class MenuItemType {
        DASHBOARD, MY_BOOKING, TICKETING, HELP, SELF_SERVICE
    }

    companion object {
        /**
         * The tab type is added only when it is non-null, while afterLogin is always written,
         * which meets the requirement of retrieveAfterLoginFromExtras.
         */
        fun provideMenuActivityIntent(packageContext: Context, cls: Class<*>, selectedMenuItemType: MenuItemType? = null, afterLogin: Boolean) =
            Intent(packageContext, cls).apply {
                selectedMenuItemType?.let { putExtra(EXTRA_SELECTED_MENU_ITEM_TYPE, it) }
                putExtra(EXTRA_AFTER_LOGIN, afterLogin)
            }

        const val EXTRA_SELECTED_MENU_ITEM_TYPE = "EXTRA_SELECTED_MENU_ITEM_TYPE"
        const val EXTRA_AFTER_LOGIN = "EXTRA_AFTER_LOGIN"

        /**
         * Reported to analytics on every onResume.
         */
        private const val SCREEN_NAME = "Menu"
    }
}
