/*
 * Applies a booking-level option choice to the booking draft, then moves the view model's state
 * machine and informs the EventBus according to the result. A success marks the draft ancillary
 * for this screen's group as having accepted terms and conditions before the updated draft is sent
 * on. A NotFoundException is treated as an expired draft, and any other failure as an update
 * error.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.events.BookingDraftExpired
import com.alsavex.myportal.events.BookingDraftUpdated
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.usecases.AddBookingAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.SwapBookingAncillaryToBookingDraftUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.eventbus.EventBus

/**
 * Used to select a booking option
 */
internal suspend fun SelfServiceAncillaryOptionsViewModel.updateSelectedBookingOption(
    oldOption: AncillaryPerBookingOption?,
    bookingDraftId: String,
    newOption: AncillaryPerBookingOption
) {
    // With no previous option the new one is added; otherwise the old option is swapped for the
    // new one in a single use-case call.
    val result = if (oldOption == null)
        addBookingAncillaryToBookingDraftUseCase.execute(
            AddBookingAncillaryToBookingDraftUseCase.Params(
                bookingDraftId = bookingDraftId,
                publicationCode = publicationCode,
                ancillaryOption = newOption
            )
        )
    else
        swapBookingAncillaryToBookingDraftUseCase.execute(
            SwapBookingAncillaryToBookingDraftUseCase.Params(
                bookingDraftId = bookingDraftId,
                publicationCode = publicationCode,
                newAncillaryOption = newOption,
                oldAncillaryOption = oldOption
            )
        )

    // A result that is neither Success nor Error leaves the state unchanged and publishes nothing.
    if (result is Result.Success) {
        val bookingDraft = result.data
        // Takes the first ancillary whose groupCode equals ancillaryGroupCode and applies
        // acceptTermsAndConditions(true) to it; the value is null when no ancillary matches.
        val skipUpdatedAncillary =
            bookingDraft.ancillaries
                .firstOrNull { it.groupCode == ancillaryGroupCode }?.acceptTermsAndConditions(true)
        // A missing group yields an Error action carrying a new NotFoundException; no EventBus
        // event is published in that case.
        if (skipUpdatedAncillary != null) {
            // The modified ancillary is folded back into the draft, so both the state machine and
            // subscribers receive the version with terms accepted.
            val skipBookingDraft = bookingDraft.updateAncillary(skipUpdatedAncillary)
            // The local state machine transitions before the EventBus publish, so this view
            // model's state already reflects the draft when others are notified.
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
        // A NotFoundException from the use case leads to the expired path; every other exception
        // becomes a BookingDraftUpdateError action.
        if (result.exception is NotFoundException) {
            stateMachine.transition(SelfServiceAncillaryOptionsViewModel.Action.BookingDraftExpired)
            // Subscribers receive only the draft id, because no draft data came back.
            EventBus.publish(
                BookingDraftExpired(bookingDraftId)
            )
        } else
            stateMachine.transition(SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdateError(result.exception))

    }
}
