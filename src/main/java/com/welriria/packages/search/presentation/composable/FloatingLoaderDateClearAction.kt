/*
 * Stateless singleton that can stand wherever a () -> Unit callback is expected.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Parameterless callback that does nothing when invoked, any number of times.
 */
internal object FloatingLoaderDateClearAction : () -> Unit {
    override fun invoke() = Unit
}
