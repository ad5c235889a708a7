/*
 * Gives a Kodein no-argument binding a new GogoMyPortalComposableResources, built with no
 * arguments and no container lookups, on each invocation.
 */
package com.alsavex.gogo

import com.alsavex.gogo.common.GogoMyPortalComposableResources
import org.kodein.di.bindings.NoArgBindingDI

internal object MyPortalConfigurationsComposableResourcesBinding : (NoArgBindingDI<*>) -> GogoMyPortalComposableResources {
    override fun invoke(di: NoArgBindingDI<*>): GogoMyPortalComposableResources = GogoMyPortalComposableResources()
}
