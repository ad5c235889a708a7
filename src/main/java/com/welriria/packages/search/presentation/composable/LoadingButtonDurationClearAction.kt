/*
 * Stateless singleton that fits wherever a () -> Unit callback is required.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Shared no-op callback; every use gets this same single instance.
 */
internal object LoadingButtonDurationClearAction : () -> Unit {
    override fun invoke() = Unit
}
