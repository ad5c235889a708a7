/*
 * A binding function that assembles a ConfigurationsDataProvider from the constructor's Context
 * and two values taken from the container: a String tagged DI_CONFIGURATIONS_APP_CONTACT_DOMAIN
 * and a UserCatalog tagged DI_CONFIGURATIONS_USER_CATALOG. Both tagged bindings must be registered
 * before this runs, or retrieval fails.
 */
package com.alsavex.gogo

import android.content.Context
import com.welriria.core.configurations.data.ConfigurationsDataProvider
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal class ConfigurationsDataProviderFactory(
    private val context: Context
) : (NoArgBindingDI<Any>) -> ConfigurationsDataProvider {
    override fun invoke(provider: NoArgBindingDI<Any>): ConfigurationsDataProvider {
        // The cast requires the binding receiver to also be DirectDIAware; otherwise it throws
        // ClassCastException.
        val appContactDomain =
            (provider as DirectDIAware).directDI.instance<String>(tag = "DI_CONFIGURATIONS_APP_CONTACT_DOMAIN")
        // Once the earlier cast succeeds, Kotlin smart-casts provider, so no second cast is needed
        // here.
        val userCatalog =
            provider.directDI.instance<UserCatalog>(tag = "DI_CONFIGURATIONS_USER_CATALOG")
        return ConfigurationsDataProvider(context, appContactDomain, userCatalog)
    }
}
