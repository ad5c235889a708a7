/*
 * Stateless function object that fits any parameter of type () -> Unit.
 */
package com.welriria.packages.search.presentation.composable

/**
 * No-op with no arguments; safe to call repeatedly, nothing happens.
 */
internal object FloatingLoaderShowResultsAction : () -> Unit {
    override fun invoke() = Unit
}
