/*
 * Handles the save button by first logging an analytics action labelled by the participant's role,
 * then asking the activity's view model to save.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel
import com.welriria.core.analytics.SundioAnalytics

internal class SaveParticipantAction(
    private val activity: EditParticipantInfoActivity,
    private val state: EditParticipantInfoViewModel.State,
) : () -> Unit {
    override fun invoke() {
        val bookingNumber = activity.retrieveBookingNumber()
        // The state must be Success; any other state makes this cast throw before tracking or
        // saving. For example, isMainBooker true sends the label MainBooker.
        SundioAnalytics.trackPerformAction(
            identifier = "EditParticipantSave",
            label = if ((state as EditParticipantInfoViewModel.State.Success).isMainBooker) "MainBooker" else "Participant",
            bookingNumber = bookingNumber
        )

        activity.viewModel.onSaveButton()
    }
}
