/*
 * Participant-level counterpart of the booking confirm transition. It marks both ancillary lists
 * as having accepted terms and asks the view model to update the option for oldState.participant.
 * It then moves to the same UpdatingSelectedOption state as the booking flow, so the outcome
 * actions are handled identically for both levels.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class AcceptTermsParticipantConfirmTransition(
    private val viewModel: SelfServiceAncillaryOptionsViewModel,
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant>,
) : ((SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant, SelfServiceAncillaryOptionsViewModel.Action.ConfirmSelectOption) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit>) {
    override fun invoke(
        oldState: SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionParticipant,
        action: SelfServiceAncillaryOptionsViewModel.Action.ConfirmSelectOption
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        val newAncillaries =
            oldState.ancillaries.map { it.acceptTermsAndConditions(true) }
        val oldAncillaries =
            oldState.ancillariesToRollback.map {
                it.acceptTermsAndConditions(
                    true
                )
            }
        // Unlike the booking variant, this call also names the participant whose option is swapped
        // from oldOption to newOption. That participant is not kept in the next state; only the
        // participants list is.
        viewModel.updateSelectedParticipantOption(
            bookingDraftId = oldState.bookingDraftId,
            participant = oldState.participant,
            newOption = oldState.newOption,
            oldOption = oldState.oldOption
        )
        // The next state's fields match the booking confirm transition exactly. Any later handling
        // therefore cannot tell which level started the update.
        return with(builder) {
            oldState.transitionTo(
                SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption(
                    bookingDraftId = oldState.bookingDraftId,
                    participants = oldState.participants,
                    ancillaries = newAncillaries,
                    ancillariesToRollback = oldAncillaries,
                    warning = oldState.warning,
                    filters = oldState.filters,
                )
            )
        }
    }
}
