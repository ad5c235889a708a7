/*
 * A no-argument callback that does nothing and returns Unit.
 */
package com.welriria.packages.search.presentation.composable

private object ScreenContentNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
