/*
 * Flips the shared Compose Boolean state on each call, so two calls restore its starting value.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.MutableState

class ExpandedToggleAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
