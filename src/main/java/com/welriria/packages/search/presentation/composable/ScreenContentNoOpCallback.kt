/*
 * A no-argument callback whose every call does nothing, returning Unit.
 */
package com.welriria.packages.search.presentation.composable

private object ScreenContentNoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
