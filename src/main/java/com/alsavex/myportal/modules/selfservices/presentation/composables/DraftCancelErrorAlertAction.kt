/*
 * Singleton callback object; invoking it leaves all state untouched.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

private data object DraftCancelErrorAlertAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
