package com.welriria.packages.search.presentation.composable

/**
 * Parameterless callback that does nothing when invoked, any number of times.
 */
internal object SuccessWithFloatingLoader5 : () -> Unit {
    override fun invoke() = Unit
}
