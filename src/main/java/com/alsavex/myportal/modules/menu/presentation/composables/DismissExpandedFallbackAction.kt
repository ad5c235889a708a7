/*
 * Each call only triggers the caller's expanded-state change request, with no other work.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

class DismissExpandedFallbackAction(private val onExpandedChangeRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onExpandedChangeRequest()
    }
}
