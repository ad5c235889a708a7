package com.welriria.packages.search.presentation.composable

/**
 * Parameterless no-op; a single shared object serves all uses.
 */
internal object SuccessWithRetryDialog4 : () -> Unit {
    override fun invoke() = Unit
}
