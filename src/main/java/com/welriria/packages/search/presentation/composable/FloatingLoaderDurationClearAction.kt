/*
 * Stateless singleton that fits wherever a () -> Unit callback is required.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Single shared instance; invoking it has no side effects at all.
 */
internal object FloatingLoaderDurationClearAction : () -> Unit {
    override fun invoke() = Unit
}
