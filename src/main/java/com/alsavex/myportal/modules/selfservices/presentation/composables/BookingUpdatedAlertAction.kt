/*
 * A single shared instance that serves as an alert callback and performs nothing.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

private data object BookingUpdatedAlertAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }

}
