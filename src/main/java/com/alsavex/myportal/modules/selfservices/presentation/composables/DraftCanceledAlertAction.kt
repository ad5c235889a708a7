/*
 * Data object used as a no-argument callback with an empty body.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

private data object DraftCanceledAlertAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
