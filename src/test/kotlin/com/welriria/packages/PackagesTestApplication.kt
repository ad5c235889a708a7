/*
 * Serves as the Application for Robolectric tests of the packages screens, wiring the tagged DI
 * bindings they and core look up and preparing shared state in onCreate. onCreate starts
 * BackendStandIn, points ConfigurationsManager at it, syncs configurations synchronously and then
 * selects the contact domain, so every test activity finds configurations in place. Tests read the
 * links screens opened through the recording navigator and must call closeDatabase after each
 * test, because the database is a process-wide instance.
 */
package com.welriria.packages

import android.app.Application
import android.content.Context
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.data.ConfigurationsDataProvider
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.configurations.domain.usercatalog.UserCatalogPreferences
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.presentation.base.ForceLogoutNavigator
import com.welriria.packages.common.composables.PackagesComposableResources
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.data.datasource.db.PackagesDataBase
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.singleton
import standin.backend.BackendStandIn

/**
 * The host of the packages tests until the app part brings its Application: the DI bindings the
 * packages screens and core read, the backend stand-in started, and the catalog configurations
 * synced from it with the JRNL contact domain chosen.
 */
class PackagesTestApplication : Application(), DIAware {

    /**
     * The bindings are built only on the first lookup, after construction, and each tag string
     * must match the one the reading code asks for or the lookup fails at run time.
     */
    override val di = DI.lazy {
        bind<ApiParams>("DI_DATAPROVIDER_API_PARAMS") with singleton { TestApiParams() }
        bind<ForceLogoutNavigator>("DI_FORCE_LOGOUT_NAVIGATOR") with singleton {
            object : ForceLogoutNavigator {
                /**
                 * Forced logout navigates nowhere, so a forced logout does not take a test off its
                 * screen.
                 */
                override fun navigateAfterForceLogout(viewContext: Context) = Unit
            }
        }
        // A fixed UK locale keeps what the configurations read as the device locale the same on
        // every machine running the tests.
        bind<Locale>("DI_CONFIGURATIONS_DEVICE_LOCALE") with singleton { Locale.UK }
        bind<UserCatalog>("DI_CONFIGURATIONS_USER_CATALOG") with singleton { UserCatalog(this@PackagesTestApplication) }
        bind<UserCatalogPreferences>("DI_CONFIGURATIONS_USER_CATALOG_PREFERENCES") with singleton {
            UserCatalogPreferences(this@PackagesTestApplication)
        }
        bind<CatalogConfigurations>("DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS") with singleton {
            CatalogConfigurations(this@PackagesTestApplication)
        }
        // The ConfigurationsManager object itself is bound, so readers share the instance
        // initialised in onCreate.
        bind<ConfigurationsManager>("DI_CONFIGURATIONS_MANAGER") with singleton { ConfigurationsManager }
        bind<PackagesConfigurations>("DI_PACKAGES_MODULE_CONFIGURATIONS") with singleton {
            PackagesConfigurations(this@PackagesTestApplication)
        }
        bind<String>("DI_PACKAGES_ANALYTICS_PARAMS") with singleton { "utm_source=app" }
        bind<PackagesComposableResources>("DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES") with singleton {
            object : PackagesComposableResources {}
        }
        // navigator is declared after di, and this works only because the lazy block runs at the
        // first lookup, once navigator has been initialised; an eager DI would read it before
        // initialisation.
        bind<PackagesNavigator>("DI_PACKAGES_MODULE_NAVIGATOR") with singleton { navigator }
    }

    /**
     * QuickSearchTest reads openedLinks from this instance to check the links the search screens
     * opened.
     */
    val navigator = RecordingNavigator()

    /** Records the links the screens hand to the in-app browser. */
    class RecordingNavigator : PackagesNavigator {
        val openedLinks = mutableListOf<String>()
        override fun navigateToInAppBrowser(viewContext: Context, link: String?): Boolean {
            // A null link is recorded as an empty string so the list keeps one entry per call, and
            // returning true reports the link as handled.
            openedLinks += link.orEmpty()
            return true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The order matters: the backend starts before the sync that requests from it, stored
        // configurations are cleared so the sync replaces them, and runBlocking ensures they are
        // present before any test activity starts.
        val userCatalog = UserCatalog(this)
        BackendStandIn.start()
        ConfigurationsManager.init(ConfigurationsDataProvider(this, APP_CONTACT_DOMAIN, userCatalog))
        ConfigurationsManager.clearConfigurations()
        runBlocking { ConfigurationsManager.updateConfigurations() }
        SundioAnalytics.init(emptyList(), userCatalog, CatalogConfigurations(this))
        // Configurations are fetched under APP_CONTACT_DOMAIN, while CONTACT_DOMAIN becomes the
        // user's current contact domain only after the sync.
        userCatalog.setCurrentContactDomain(CONTACT_DOMAIN)
    }

    /** The database is a process-wide instance; each test gets a new application, so a new one. */
    fun closeDatabase() {
        // Closing before destroyInstance releases the old connection, and destroying it makes the
        // next getInstance build a database for the next test's application.
        PackagesDataBase.getInstance(this).close()
        PackagesDataBase.destroyInstance()
    }

    companion object {
        const val APP_CONTACT_DOMAIN = "APPGG"
        const val CONTACT_DOMAIN = "JRNL"
        /**
         * SUMMER is the publication code that the search tests pass when searching the summer
         * catalog.
         */
        const val SUMMER = "JRNLNL"
    }

    /**
     * Fixed header values make every request to the backend carry known app identifier, user agent
     * and version texts.
     */
    private class TestApiParams : ApiParams(false) {
        override fun getAutoSignInUrlCode(): String = ""
        override fun getHeaderAppIdentifier(): String = "gogo-android"
        override fun getHeaderUserAgent(context: Context): String = "gogo-test"
        override fun getHeaderAppVersion(context: Context): String = "1.0.0"
        override fun getAuthorizationClient(appIdentifier: String): String = ""
        override fun getScopesLogin(): String = ""
    }
}
