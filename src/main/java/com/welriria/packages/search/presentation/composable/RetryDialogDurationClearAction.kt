/*
 * Stateless singleton that fits any () -> Unit parameter.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Shared no-op instance; the same reference is used everywhere.
 */
internal object RetryDialogDurationClearAction : () -> Unit {
    override fun invoke() = Unit
}
