/*
 * A no-argument callback that does nothing when invoked, returning Unit.
 */
package com.welriria.packages.search.presentation.composable

private object SuccessCloseAction : () -> Unit {
    override fun invoke() = Unit
}
