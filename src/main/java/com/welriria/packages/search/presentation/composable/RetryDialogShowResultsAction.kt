/*
 * Stateless singleton that fits any () -> Unit parameter.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Does nothing when invoked; takes no arguments and returns Unit.
 */
internal object RetryDialogShowResultsAction : () -> Unit {
    override fun invoke() = Unit
}
