/*
 * Checks under Robolectric that the application's Kodein container answers every tag the library
 * classes look up, and that the navigators it binds build the expected intents. Each test starts
 * with AppHost.createProviders, so the application and Firebase are fresh. Navigation is observed
 * by popping the shadow application's queue of started activities. Each navigator call is expected
 * to push exactly one intent, which next() takes in order.
 */
package com.alsavex.gogo

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.alsavex.gogo.modules.menu.presentation.activities.GogoMenuActivity
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.alsavex.myportal.modules.login.presentation.activities.LoginActivity
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.alsavex.myportal.modules.notifications.domain.MessagingService
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.alsavex.myportal.screentoopen.MyPortalScreenToOpenUtils
import com.welriria.core.appversion.AppVersion
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.configurations.data.ConfigurationsDataProvider
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.configurations.domain.usercatalog.UserCatalogPreferences
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.presentation.base.ForceLogoutNavigator
import com.welriria.core.presentation.base.ForceLogoutUserLoggedInChecker
import com.welriria.core.utils.ScreenToOpenUtils
import com.welriria.core.validators.Validator
import com.welriria.packages.PackagesNavigator
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.presentation.activities.QuickSearchActivity
import com.welriria.payments.payments.data.PaymentsDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** GogoApplication's DI graph and the intents its navigator builds. */
@RunWith(RobolectricTestRunner::class)
class GogoGraphTest {

    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is running.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * DirectDI resolves at once and throws when a tag or type has no binding, which is what the
     * first test relies on.
     */
    private val di get() = (app as DIAware).di.direct

    /**
     * Runs before each test, so every DI lookup and every created provider belongs to a freshly
     * reset process state.
     */
    @Before
    fun start() = AppHost.createProviders()

    /**
     * Resolving is the assertion: a missing binding or a failing factory throws and fails the
     * test. The type argument must match the binding, since Kodein keys bindings by type and tag
     * together.
     */
    @Test
    fun everyTagTheClassesAskForResolves() {
        // Most results are discarded; only the contact domain and the file-provider authority are
        // checked for their values.
        with(di) {
            instance<ApiParams>("DI_DATAPROVIDER_API_PARAMS")
            instance<ForceLogoutNavigator>("DI_FORCE_LOGOUT_NAVIGATOR")
            instance<LogoutUseCase>("DI_FORCE_LOGOUT_LOGOUT_USE_CASE")
            instance<ForceLogoutUserLoggedInChecker>("DI_FORCE_LOGOUT_USER_LOGGED_IN_CHECKER")
            instance<Locale>("DI_CONFIGURATIONS_DEVICE_LOCALE")
            instance<ConfigurationsDataProvider>("DI_CONFIGURATIONS_DATA_PROVIDER")
            instance<UserCatalog>("DI_CONFIGURATIONS_USER_CATALOG")
            instance<UserCatalogPreferences>("DI_CONFIGURATIONS_USER_CATALOG_PREFERENCES")
            instance<CatalogConfigurations>("DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
            instance<ConfigurationsManager>("DI_CONFIGURATIONS_MANAGER")
            instance<AppVersion>("DI_APP_VERSION")
            instance<Boolean>("DI_DATA_MODULE_IS_DEBUG")
            instance<MyPortalNavigator>("DI_CONFIG_NAVIGATOR")
            instance<ExternalPaymentsConfigurations>("DI_CONFIG_EXTERNAL_PAYMENTS_CONFIGURATIONS")
            instance<MyPortalComposableResources>("DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES")
            instance<PackagesNavigator>("DI_PACKAGES_MODULE_NAVIGATOR")
            instance<PackagesConfigurations>("DI_PACKAGES_MODULE_CONFIGURATIONS")
            // Several String and Boolean bindings share a type and differ only by tag, so each
            // line checks that its own tag exists.
            instance<String>("DI_PACKAGES_ANALYTICS_PARAMS")
            instance<PackagesComposableResources>("DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES")
            instance<PaymentsDataProvider>("DI_PAYMENTS_MODULE_DATA_PROVIDER")
            instance<String>("DI_PAYMENTS_MODULE_ADYEN_DEEPLINK_HOST")
            instance<Validator<Uri>>("DI_LOGIN_MODULE_VERIFY_ACCOUNT_LINK_VALIDATOR")
            instance<Validator<Uri>>("DI_LOGIN_MODULE_RESET_PASSWORD_VALIDATOR")
            instance<LogoutUseCase>("DI_LOGIN_MODULE_LOGOUT_USE_CASE")
            instance<String>("DI_LOGIN_MODULE_AUTO_SIGN_IN_ENCRYPTION_KEY")
            // The generic type argument is part of the key here, so only a binding declared for a
            // list of MessagingService is found.
            instance<List<MessagingService>>("DI_NOTIFICATIONS_MODULE_MESSAGING_SERVICES")
            instance<Boolean>("DI_NOTIFICATIONS_MODULE_REGISTER_TOKEN_ENABLED")
            instance<BookingOverviewIconsDecorator>("DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR")
            instance<Validator<Uri>>("DI_TICKETS_MODULE_TICKETS_LINK_VALIDATOR")
            instance<String>("DI_TICKETS_MODULE_PAYMENT_REDIRECT_URL")
            // Besides resolving, the contact domain's value is compared exactly, case included.
            assertEquals("APPGG", instance<String>("DI_CONFIGURATIONS_APP_CONTACT_DOMAIN"))
            // Files are shared through the manifest's FileProvider, found by this authority.
            assertNotNull(app.packageManager.resolveContentProvider(instance<String>("DI_CONFIG_FILE_PROVIDER_AUTHORITY"), 0))
        }
    }

    /**
     * Pops the oldest started intent off the shadow application's queue, or returns null when none
     * is left; each call consumes one.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun navigatorRoutesOpenTheirScreens() {
        // Resolved under the same tag the library asks for, so the test exercises the
        // application's own binding.
        val navigator = di.instance<MyPortalNavigator>("DI_CONFIG_NAVIGATOR")

        // Login from the splash: the menu on its my-booking tab, which opens the login screen.
        navigator.navigateToLoginFromSplash(app, MyPortalPreferences(app))
        // The first intent queued after the call is the navigator's.
        val menu = next()
        assertEquals(GogoMenuActivity::class.java.name, menu.component?.className)
        assertEquals(MenuActivity.MenuItemType.MY_BOOKING, menu.getSerializableExtra(MenuActivity.EXTRA_SELECTED_MENU_ITEM_TYPE))
        // The screen to open travels inside the menu intent. The menu built below is expected to
        // read it and start the login screen.
        assertTrue(MyPortalScreenToOpenUtils.isLoginScreen(ScreenToOpenUtils.retrieveScreenToOpen(menu)))
        // Exact equality: an extra flag set by the navigator fails this as surely as a missing
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.flags)
        // Only create() runs, which is enough for the menu to start the login screen. The activity
        // is kept as the context for the navigator calls below.
        val menuActivity = Robolectric.buildActivity(GogoMenuActivity::class.java, menu).create().get()
        // The next queued intent is the one the menu itself started while it was being created.
        assertEquals(LoginActivity::class.java.name, next().component?.className)

        // A forced logout starts over at the splash, alone in its task.
        di.instance<ForceLogoutNavigator>("DI_FORCE_LOGOUT_NAVIGATOR").navigateAfterForceLogout(app)
        // The menu's intent was already taken, so this one can only come from the forced logout.
        val splash = next()
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        // Both flags are needed so the splash opens in a new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags)

        // Called with the menu activity as context.
        di.instance<PackagesNavigator>("DI_PACKAGES_MODULE_NAVIGATOR").navigateToSearch(menuActivity, CatalogType.WINTER)
        val search = next()
        assertEquals(QuickSearchActivity::class.java.name, search.component?.className)
        // The catalog type travels as a serializable extra under EXTRA_CATALOG_TYPE_TYPE and must
        // come back equal.
        assertEquals(CatalogType.WINTER, search.getSerializableExtra("EXTRA_CATALOG_TYPE_TYPE"))

        // GoGo has no slope maps: nothing opens.
        navigator.navigateToSlopeMap(menuActivity, 4711003L)
        // Every earlier intent has been taken, so a null head of the queue shows the slope-map
        // call started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
