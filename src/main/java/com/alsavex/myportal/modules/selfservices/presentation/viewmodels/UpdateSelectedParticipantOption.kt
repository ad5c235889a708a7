/*
 * Applies a participant-level option choice to the booking draft for one participant. It follows
 * updateSelectedBookingOption step for step, except that the participant use cases are called and
 * participant.participantId is sent with each request. Results drive the state machine and the
 * EventBus in the same way: an updated draft on success, an expired draft on NotFoundException,
 * and an update error otherwise.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.events.BookingDraftExpired
import com.alsavex.myportal.events.BookingDraftUpdated
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.domain.usecases.AddParticipantAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.SwapParticipantAncillaryToBookingDraftUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.eventbus.EventBus

/**
 * Used to select a participant option
 */
internal suspend fun SelfServiceAncillaryOptionsViewModel.updateSelectedParticipantOption(
    oldOption: AncillaryPerParticipantOption?,
    bookingDraftId: String,
    newOption: AncillaryPerParticipantOption,
    participant: Participant
) {
    // A null oldOption means the participant had no option in this group yet, so an add is
    // requested; otherwise a swap replaces oldOption with newOption.
    val result = if (oldOption == null)
        addParticipantAncillaryToBookingDraftUseCase.execute(
            AddParticipantAncillaryToBookingDraftUseCase.Params(
                bookingDraftId = bookingDraftId,
                publicationCode = publicationCode,
                ancillaryOption = newOption,
                participantId = participant.participantId
            )
        )
    else
        swapParticipantAncillaryToBookingDraftUseCase.execute(
            SwapParticipantAncillaryToBookingDraftUseCase.Params(
                bookingDraftId = bookingDraftId,
                publicationCode = publicationCode,
                newAncillaryOption = newOption,
                oldAncillaryOption = oldOption,
                participantId = participant.participantId
            ))

    // Only Success and Error are handled; any other result leaves the state machine untouched.
    if (result is Result.Success) {
        val bookingDraft = result.data
        // Looks up the first draft ancillary in this screen's group and marks its terms and
        // conditions as accepted; the value is null if the draft has no such group.
        val skipUpdatedAncillary =
            bookingDraft.ancillaries
                .firstOrNull { it.groupCode == ancillaryGroupCode }?.acceptTermsAndConditions(true)
        // With no matching group the flow ends in an Error action with a NotFoundException, and
        // nothing is published.
        if (skipUpdatedAncillary != null) {
            val skipBookingDraft = bookingDraft.updateAncillary(skipUpdatedAncillary)
            // The state machine is updated before the draft is published on the EventBus, matching
            // the booking-option flow.
            stateMachine.transition(SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdated(skipBookingDraft))
            EventBus.publish(
                BookingDraftUpdated(skipBookingDraft)
            )
        } else stateMachine.transition(
            SelfServiceAncillaryOptionsViewModel.Action.Error(
                NotFoundException()
            )
        )

    } else if (result is Result.Error) {
        // NotFoundException marks the draft as expired; every other exception becomes
        // BookingDraftUpdateError carrying that exception.
        if (result.exception is NotFoundException) {
            stateMachine.transition(SelfServiceAncillaryOptionsViewModel.Action.BookingDraftExpired)
            // Only the draft id is published, since the failed call returned no draft.
            EventBus.publish(
                BookingDraftExpired(bookingDraftId)
            )
        } else
            stateMachine.transition(SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdateError(result.exception))
    }
}
