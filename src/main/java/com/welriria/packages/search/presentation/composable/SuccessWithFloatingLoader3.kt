package com.welriria.packages.search.presentation.composable

/**
 * Empty callback; one shared object, so references always compare equal.
 */
internal object SuccessWithFloatingLoader3 : () -> Unit {
    override fun invoke() = Unit
}
