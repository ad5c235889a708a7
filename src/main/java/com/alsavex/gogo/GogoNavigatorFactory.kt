package com.alsavex.gogo

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Creates a fresh GogoNavigator each time; no dependencies are resolved.
 */
internal object GogoNavigatorFactory : (NoArgBindingDI<Any>) -> GogoNavigator {
    /**
     * Invocation operator for retrieving Gogo's navigator.
     *
     * @return Gogo's navigator.
     */
    override fun invoke(singleton: NoArgBindingDI<Any>): GogoNavigator {
        // A new navigator is built on every call; the binding chosen at registration decides
        // whether it is shared.
        return GogoNavigator()
    }
}
