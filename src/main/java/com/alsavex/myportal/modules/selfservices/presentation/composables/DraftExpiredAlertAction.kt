/*
 * Implements () -> Unit as a singleton, so one instance is reused.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

private data object DraftExpiredAlertAction : () -> Unit {
    override fun invoke() {
       // do nothing
    }
}
