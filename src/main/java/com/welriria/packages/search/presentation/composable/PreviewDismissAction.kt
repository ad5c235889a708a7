/*
 * A no-argument callback that does nothing each time, returning Unit.
 */
package com.welriria.packages.search.presentation.composable

internal object PreviewDismissAction : () -> Unit {
    override fun invoke() = Unit
}
