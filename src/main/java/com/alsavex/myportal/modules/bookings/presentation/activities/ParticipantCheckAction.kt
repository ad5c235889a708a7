/*
 * Binds one participant to a shared check callback, so a checkbox's Boolean change also reports
 * which participant it concerns.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.domain.entities.Participant

internal class ParticipantCheckAction(
    private val onCheckChanged: (Participant, Boolean) -> Unit,
    private val participant: Participant
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        onCheckChanged(participant, value)
    }
}
