package com.welriria.packages.search.presentation.composable

/**
 * Shared no-op callback; every use gets this same single instance.
 */
internal object SuccessWithButtonLoadingEnabled6 : () -> Unit {
    override fun invoke() = Unit
}
