/*
 * Singleton no-argument callback; as a data object it has one instance.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

private data object BookingHeaderAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
