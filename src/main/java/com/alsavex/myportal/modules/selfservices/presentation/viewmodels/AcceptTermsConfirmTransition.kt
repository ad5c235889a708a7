/*
 * Confirms the booking-level terms state and starts the update. Both ancillary lists are marked as
 * having accepted terms, and the view model is asked to update the booking option. The result is a
 * transition to UpdatingSelectedOption that carries the draft id, participants, warning and
 * filters forward. The old and new options are not copied into that state; they are only handed to
 * the update call.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class AcceptTermsConfirmTransition(
    private val viewModel: SelfServiceAncillaryOptionsViewModel,
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking>,
) : ((SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking, SelfServiceAncillaryOptionsViewModel.Action.ConfirmSelectOption) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit>) {
    override fun invoke(
        oldState: SelfServiceAncillaryOptionsViewModel.State.AcceptTermsAndConditionsBeforeUpdateSelectedOptionBooking,
        action: SelfServiceAncillaryOptionsViewModel.Action.ConfirmSelectOption
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        // Both the current list and the rollback list pass through acceptTermsAndConditions(true),
        // so the next state holds the acceptance on each list.
        val newAncillaries =
            oldState.ancillaries.map { it.acceptTermsAndConditions(true) }
        val oldAncillaries =
            oldState.ancillariesToRollback.map {
                it.acceptTermsAndConditions(
                    true
                )
            }
        // The update is requested before the new state is returned, while the machine is still in
        // the terms state. UpdatingSelectedOption then reacts to BookingDraftUpdated,
        // BookingDraftUpdateError and BookingDraftExpired.
        viewModel.updateSelectedBookingOption(
            bookingDraftId = oldState.bookingDraftId,
            newOption = oldState.newOption,
            oldOption = oldState.oldOption
        )
        // with(builder) brings the builder's transitionTo extension into scope for oldState. No
        // side effect is given, which fits the Unit side-effect type.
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
