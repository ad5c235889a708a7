/*
 * Runs ConfigurationsManager syncs against BackendStandIn and checks what CatalogConfigurations
 * and UserCatalog hold afterwards. That covers the stored publication codes and their locales, the
 * user's catalog chosen by contact domain, the forced logout when that domain loses a catalog, and
 * the unchanged state after a failed sync. setUp wires the process-wide manager to a fresh data
 * provider and observer for each test. tearDown undoes this so that no stored configurations or
 * observers carry over.
 */
package com.welriria.core.configurations

import androidx.test.core.app.ApplicationProvider
import com.welriria.core.CoreTestApplication
import com.welriria.core.DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS
import com.welriria.core.DI_CONFIGURATIONS_USER_CATALOG
import com.welriria.core.analytics.LogcatTracker
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.configurations.data.ConfigurationsDataProvider
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.manager.OnConfigurationChangedResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApplication::class)
class ConfigurationsSyncTest {

    private val app: CoreTestApplication = ApplicationProvider.getApplicationContext()
    /**
     * Fetched from the application's DI, so these are the same singleton instances any core code
     * resolving those tags receives.
     */
    private val userCatalog: UserCatalog = app.di.direct.instance(tag = DI_CONFIGURATIONS_USER_CATALOG)
    private val catalogConfigurations: CatalogConfigurations = app.di.direct.instance(tag = DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS)

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Started and then reset, so catalogs withdrawn by an earlier test are back.
        BackendStandIn.reset()
        // The manager is a process-wide object: drop the observers that earlier tests' applications left in it
        ConfigurationsManager::class.java.getDeclaredField("observers").apply { isAccessible = true }
            .let { (it.get(ConfigurationsManager) as MutableSet<*>).clear() }
        // Analytics is given the same catalog objects that the manager updates.
        SundioAnalytics.init(listOf(LogcatTracker(tag = "CoreTest")), userCatalog, catalogConfigurations)
        // A new data provider is built each test, bound to the app and to this test's userCatalog.
        ConfigurationsManager.init(ConfigurationsDataProvider(app, "APPGG", userCatalog))
        // Registering catalogConfigurations as an observer lets the manager's updates reach it.
        // tearDown removes it again.
        ConfigurationsManager.observe(catalogConfigurations)
    }

    @After
    fun tearDown() {
        ConfigurationsManager.removeObserver(catalogConfigurations)
        // Clearing the stored configurations means the next test's first sync starts from nothing
        // stored.
        ConfigurationsManager.clearConfigurations()
        BackendStandIn.reset()
    }

    @Test
    fun syncStoresTheCatalogsAndTheUserPicksOneByContactDomain() = runBlocking {
        // The pair is (updated, result), meaning a first sync stores data and asks for no further
        // action.
        assertEquals(true to OnConfigurationChangedResult.NOTHING, ConfigurationsManager.updateConfigurations())
        assertEquals(listOf("JRNLNL", "JRNLSKI"), catalogConfigurations.allPublicationCodes)
        assertEquals(Locale("nl", "NL"), catalogConfigurations.getLocale("JRNLNL"))

        userCatalog.setCurrentContactDomain("JRNL")
        assertEquals("JRNL", userCatalog.getCurrentContactDomain())
        // The contact domain alone gives the user the locale that matches JRNLNL.
        assertEquals(Locale("nl", "NL"), userCatalog.getCurrentLocale())

        // The same catalogs again change nothing.
        assertEquals(true to OnConfigurationChangedResult.NOTHING, ConfigurationsManager.updateConfigurations())
    }

    @Test
    fun aWithdrawnCatalogOfTheUsersContactDomainForcesLogoutAndRestart() = runBlocking {
        ConfigurationsManager.updateConfigurations()
        userCatalog.setCurrentContactDomain("JRNL")

        // The user's domain JRNL had JRNLSKI among its catalogs. Once that catalog is withdrawn,
        // the sync reports a change that demands logout and restart, and the user's publication
        // code is cleared.
        BackendStandIn.withdrawCatalog("JRNLSKI")
        val (updated, result) = ConfigurationsManager.updateConfigurations()

        assertEquals(true, updated)
        assertEquals(OnConfigurationChangedResult.FORCE_LOGOUT_AND_RESTART, result)
        assertFalse(userCatalog.hasCurrentPublicationCode())
        assertEquals(listOf("JRNLNL"), catalogConfigurations.allPublicationCodes)
    }

    @Test
    fun aFailedSyncKeepsTheStoredCatalogs() = runBlocking {
        ConfigurationsManager.updateConfigurations()
        // With BackendStandIn stopped the sync fails, so updated is false and the stored codes
        // stay. An unknown code still resolves to null.
        BackendStandIn.stop()
        try {
            assertEquals(false to OnConfigurationChangedResult.NOTHING, ConfigurationsManager.updateConfigurations())
            assertEquals(listOf("JRNLNL", "JRNLSKI"), catalogConfigurations.allPublicationCodes)
            assertNull(catalogConfigurations.getPublicationCode("UNKNOWN"))
        } finally {
            // Restarted in finally so that tearDown's reset and later tests find BackendStandIn
            // running even when an assertion fails.
            BackendStandIn.start()
        }
    }
}
