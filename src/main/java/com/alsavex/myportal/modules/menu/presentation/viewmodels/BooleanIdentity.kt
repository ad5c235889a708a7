/*
 * Returns the Boolean it is given unchanged, as a reusable function object.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

internal object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
