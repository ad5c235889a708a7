/*
 * Stateless function object that fits any parameter of type () -> Unit.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Empty callback object; always the same reference wherever it is used.
 */
internal object FloatingLoaderDismissAction : () -> Unit {
    override fun invoke() = Unit
}
