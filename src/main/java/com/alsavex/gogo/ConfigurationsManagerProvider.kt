/*
 * A binding function that initialises the ConfigurationsManager object with the instance tagged
 * DI_CONFIGURATIONS_DATA_PROVIDER and then hands back that same object. The type of that instance
 * is inferred from init's parameter.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object ConfigurationsManagerProvider :
    (NoArgBindingDI<Any>) -> ConfigurationsManager {
    override fun invoke(provider: NoArgBindingDI<Any>): ConfigurationsManager {
        ConfigurationsManager.init(
            (provider as DirectDIAware).directDI.instance(
                tag = "DI_CONFIGURATIONS_DATA_PROVIDER"
            )
        )

        // This returns the object itself, so every caller shares one manager. Note that init runs
        // again on every invocation of this function.
        return ConfigurationsManager
    }
}
