package com.alsavex.gogo

import android.content.Context
import com.welriria.packages.configurations.PackagesConfigurations
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Factory for retrieving Gogo's packages configurations.
 */
class PackagesConfigurationsFactory (
    private val applicationContext: Context
) : (NoArgBindingDI<*>) -> PackagesConfigurations {
    /**
     * Invocation operator for retrieving Gogo's packages configuration.
     *
     * @return Gogo's packages configuration.
     */
    override fun invoke (binding: NoArgBindingDI<*>): PackagesConfigurations {
        // Holds the application context, not an activity, so the built configurations cannot
        // outlive or leak a screen.
        return PackagesConfigurations(applicationContext)
    }
}
