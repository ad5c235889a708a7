/*
 * Handles a successful draft update. The view model regroups the returned draft's ancillaries
 * around the first ancillary of the pending selection. It then builds a success state from the
 * returned draft's id and participants. Filters are kept from the old state, and Event(true)
 * reports that the draft changed.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class UpdatingSelectedOptionBookingDraftUpdatedTransition(
    private val viewModel: SelfServiceAncillaryOptionsViewModel,
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption>,
) : ((SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption, SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdated) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit>) {
    override fun invoke(
        oldState: SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption,
        action: SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdated
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        // first() throws NoSuchElementException when oldState.ancillaries is empty, so this
        // transition needs at least one ancillary. Only that first item is passed; the rest of the
        // old list is not used.
        val groupedAncillary = viewModel.getGroupedAncillaries(
            ancillary = oldState.ancillaries.first(),
            ancillaries = action.bookingDraft.ancillaries
        )
        return with(builder) {
            // The draft id and participants come from the returned booking draft, not from the old
            // state. The warning and ancillariesToRollback are dropped here.
            oldState.transitionTo(
                viewModel.generateSuccessState(
                    bookingDraftId = action.bookingDraft.bookingDraftId,
                    participants = action.bookingDraft.participants,
                    ancillaries = groupedAncillary,
                    bookingDraftUpdated = Event(true),
                    filters = oldState.filters
                )
            )
        }
    }
}
