/*
 * Adapts the activity's back-press dispatcher into a no-argument callback that composables can
 * call.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

internal class BackPressedAction(private val activity: EditParticipantInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
