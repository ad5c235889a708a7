/*
 * Stateless singleton that fits any () -> Unit parameter.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Does nothing when called; one instance is shared by every caller.
 */
internal object RetryDialogDismissAction : () -> Unit {
    override fun invoke() = Unit
}
