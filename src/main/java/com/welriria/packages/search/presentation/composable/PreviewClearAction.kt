/*
 * A no-argument callback that does nothing and returns Unit.
 */
package com.welriria.packages.search.presentation.composable

internal object PreviewClearAction : () -> Unit {
    override fun invoke() = Unit
}
