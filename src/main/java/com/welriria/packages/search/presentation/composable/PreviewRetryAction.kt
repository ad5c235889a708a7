/*
 * A no-argument callback with no effect, returning Unit on every call.
 */
package com.welriria.packages.search.presentation.composable

private object PreviewRetryAction : () -> Unit {
    override fun invoke() = Unit
}
