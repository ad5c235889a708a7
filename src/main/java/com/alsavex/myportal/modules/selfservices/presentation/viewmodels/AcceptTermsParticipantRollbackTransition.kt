/*
 * Cancels the participant-level terms state without updating anything. The view model builds a
 * success state from ancillariesToRollback instead of the pending selection. Draft id,
 * participants and filters are kept, and the warning is dropped.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class AcceptTermsParticipantRollbackTransition(
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant>,
    private val viewModel: SelfServiceAncillaryOptionsViewModel,
) : ((SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant, SelfServiceAncillaryOptionsViewModel.Action.RollbackSelectOption) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit>) {
    override fun invoke(
        oldState: SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant,
        action: SelfServiceAncillaryOptionsViewModel.Action.RollbackSelectOption
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        return with(builder) {
            // Event(false) marks that no booking draft update took place. This differs from the
            // Event(true) set after BookingDraftUpdated.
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
