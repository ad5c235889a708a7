/*
 * Inverts the shared Compose Boolean on every call, so false becomes true and a second call
 * returns it to false.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.MutableState

class ExpandedToggleSecondaryAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
