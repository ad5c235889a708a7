/*
 * Turns a participant's checkbox change into a view-model selection update keyed by the
 * participant's id, with the new checked value as the selected flag.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel

private class ParticipantCheckChangedAction(
    private val viewModel: BookingPartialCancellationViewModel
) : (
    Participant,
    Boolean
) -> Unit {

    override fun invoke(participant: Participant, value: Boolean) {
        viewModel.participantSelected(participantId = participant.participantId!!, isSelected = value)
    }
}
