/*
 * Singleton object typed as a lambda; invoking it has no side effects.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

private data object DraftConfirmErrorAlertAction : () -> Unit {
    override fun invoke() {
        //Do nothing
    }
}
