/*
 * Cancels the booking-level terms state without requesting an update. The view model builds a
 * success state from ancillariesToRollback, which replaces the pending selection. The draft id,
 * participants and filters are kept, and the warning and both options are dropped.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class AcceptTermsRollbackTransition(
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking>,
    private val viewModel: SelfServiceAncillaryOptionsViewModel,
) : ((SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking, SelfServiceAncillaryOptionsViewModel.Action.RollbackSelectOption) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit>) {
    override fun invoke(
        oldState: SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking,
        action: SelfServiceAncillaryOptionsViewModel.Action.RollbackSelectOption
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        return with(builder) {
            // The rollback list becomes the shown ancillaries. bookingDraftUpdated is Event(false)
            // because nothing was sent.
            oldState.transitionTo(
                viewModel.generateSuccessState(
                    bookingDraftId = oldState.bookingDraftId,
                    participants = oldState.participants,
                    ancillaries = oldState.ancillariesToRollback,
                    bookingDraftUpdated = Event(false),
                    filters = oldState.filters
                )
            )
        }
    }
}
