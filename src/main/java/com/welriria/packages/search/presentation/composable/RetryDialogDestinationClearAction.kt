/*
 * Stateless function object that fits any parameter of type () -> Unit.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Parameterless no-op; a single shared object serves all uses.
 */
internal object RetryDialogDestinationClearAction : () -> Unit {
    override fun invoke() = Unit
}
