/*
 * Stateless function object that fits any parameter of type () -> Unit.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Empty callback; one shared object, so references always compare equal.
 */
internal object FloatingLoaderDestinationClearAction : () -> Unit {
    override fun invoke() = Unit
}
