/*
 * Stateless singleton that fits any () -> Unit parameter.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Empty callback; calling it any number of times has no effect.
 */
internal object RetryDialogDateClearAction : () -> Unit {
    override fun invoke() = Unit
}
