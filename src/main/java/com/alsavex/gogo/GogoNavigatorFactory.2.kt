package com.alsavex.gogo

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Factory for retrieving Gogo's navigator.
 */
object GogoNavigatorFactory : (NoArgBindingDI<*>) -> GogoNavigator {
    /**
     * Invocation operator for retrieving Gogo's navigator.
     *
     * @return Gogo's navigator.
     */
    override fun invoke (binding: NoArgBindingDI<*>): GogoNavigator {
        // A new navigator is built on every call; the binding chosen at registration decides
        // whether it is shared.
        return GogoNavigator()
    }
}
