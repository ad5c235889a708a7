package com.welriria.packages.search.presentation.composable

/**
 * Does nothing when called; one instance is shared by every caller.
 */
internal object SuccessWithRetryDialog11 : () -> Unit {
    override fun invoke() = Unit
}
