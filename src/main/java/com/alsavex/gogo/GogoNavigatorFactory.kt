package com.alsavex.gogo

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Creates a fresh GogoNavigator each time; no dependencies are resolved.
 */
internal object GogoNavigatorFactory : (NoArgBindingDI<Any>) -> GogoNavigator {
    override fun invoke(singleton: NoArgBindingDI<Any>): GogoNavigator {
        return GogoNavigator()
    }
}
