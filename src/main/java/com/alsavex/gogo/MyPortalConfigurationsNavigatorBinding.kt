/*
 * Creates a fresh GogoNavigator with no arguments whenever a Kodein no-argument binding invokes
 * it.
 */
package com.alsavex.gogo

import org.kodein.di.bindings.NoArgBindingDI

internal object MyPortalConfigurationsNavigatorBinding : (NoArgBindingDI<*>) -> GogoNavigator {
    override fun invoke(di: NoArgBindingDI<*>): GogoNavigator = GogoNavigator()
}
