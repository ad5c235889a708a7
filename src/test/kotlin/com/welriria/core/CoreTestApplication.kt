/*
 * Application for core's Robolectric tests. It exposes a Kodein DI container that imports
 * coreModule and adds, under core's tags, the bindings an app would otherwise provide.
 */
package com.welriria.core

import android.app.Application
import android.content.Context
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.configurations.domain.usercatalog.UserCatalogPreferences
import com.welriria.core.data.datasource.api.ApiParams
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * The bindings core's own classes look up, as an app provides them; the API goes wherever
 * ApiParams points (the backend stand-in when it runs).
 */
class CoreTestApplication : Application(), DIAware {

    /**
     * Supplies fixed header and login values. Base URLs and the timeout keep whatever ApiParams
     * gives when built with false.
     */
    class TestApiParams : ApiParams(false) {
        override fun getAutoSignInUrlCode() = ""
        override fun getHeaderAppIdentifier() = "GOGO-Android"
        override fun getHeaderUserAgent(context: Context) = "core-test"
        override fun getHeaderAppVersion(context: Context) = "1.0.0"
        override fun getAuthorizationClient(appIdentifier: String) = ""
        override fun getScopesLogin() = ""
    }

    /**
     * DI.lazy builds the container on first access. Every binding is a singleton, so tests that
     * fetch UserCatalog or CatalogConfigurations by tag get the same instances core resolves.
     */
    override val di = DI.lazy {
        import(coreModule())
        bind<ApiParams>(DI_DATAPROVIDER_API_PARAMS) with singleton { TestApiParams() }
        // ConfigurationsManager is an object, so the binding hands back that single instance.
        bind<ConfigurationsManager>(DI_CONFIGURATIONS_MANAGER) with singleton { ConfigurationsManager }
        // The locale is fixed to en-GB so that locale-dependent results don't vary with the host
        // machine.
        bind<Locale>(DI_CONFIGURATIONS_DEVICE_LOCALE) with singleton { Locale("en", "GB") }
        bind<UserCatalogPreferences>(DI_CONFIGURATIONS_USER_CATALOG_PREFERENCES) with singleton { UserCatalogPreferences(this@CoreTestApplication) }
        bind<CatalogConfigurations>(DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS) with singleton { CatalogConfigurations(this@CoreTestApplication) }
        bind<UserCatalog>(DI_CONFIGURATIONS_USER_CATALOG) with singleton { UserCatalog(this@CoreTestApplication) }
    }
}
