/*
 * Renders one participant row from the shared list of items. The entry at the given index is shown
 * as a checkbox titled with the decorator's text. It is checked when the Success state's selection
 * contains its participant id.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alsavex.myportal.modules.bookings.domain.entities.Participant
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel.State.Success
import com.welriria.bento.components.BtoControlItem
import com.welriria.bento.components.internal.BtoCheckItemCheckType
import com.welriria.bento.components.utils.paddingOutOfBounds
import com.welriria.bento.theme.BentoTheme

internal class ParticipantItem(
    private val items: List<Any?>,
    private val participantDecorator: (Participant) -> String,
    private val state: Success,
    private val onCheckChanged: (Participant, Boolean) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must point at a Participant in items; any other entry makes this cast throw
        // ClassCastException.
        val participant = items[index] as Participant
        // Each row gets its own ParticipantCheckAction, so a toggle reaches onCheckChanged
        // together with this row's participant.
        BtoControlItem(
            title = participantDecorator(participant),
            checkType = BtoCheckItemCheckType.CHECK_BOX,
            checked = state.selectedParticipants.contains(participant.participantId),
            modifier = Modifier.paddingOutOfBounds(BentoTheme.foundationSpacing.m),
            onCheckedChanged = ParticipantCheckAction(onCheckChanged, participant)
        )
        Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xs))
    }
}
