/*
 * A shared function object whose invoke does nothing.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

internal object ContentWrapperNoOp : () -> Unit {
    override fun invoke() { }
}
