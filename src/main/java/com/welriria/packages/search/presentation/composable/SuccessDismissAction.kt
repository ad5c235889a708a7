/*
 * A no-argument callback with no effect, returning Unit each time.
 */
package com.welriria.packages.search.presentation.composable

private object SuccessDismissAction : () -> Unit {
    override fun invoke() = Unit
}
