/*
 * Supplies a Kodein no-argument binding function that builds a GogoPackagesComposableResources.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.packages.GogoPackagesComposableResources
import org.kodein.di.bindings.NoArgBindingDI

object GogoPackagesResourcesFactory : (NoArgBindingDI<*>) -> GogoPackagesComposableResources {
    /**
     * Ignores the binding context and returns a new instance on every call.
     */
    override fun invoke (binding: NoArgBindingDI<*>): GogoPackagesComposableResources {
        return GogoPackagesComposableResources()
    }
}
