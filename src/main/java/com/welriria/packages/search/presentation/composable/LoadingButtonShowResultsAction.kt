/*
 * Stateless singleton that fits any () -> Unit parameter.
 */
package com.welriria.packages.search.presentation.composable

/**
 * No-op callback with no arguments; invoking it has no effect.
 */
internal object LoadingButtonShowResultsAction : () -> Unit {
    override fun invoke() = Unit
}
