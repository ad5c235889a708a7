/*
 * Turns a failed draft update into UpdateSelectedOptionError. Every field of
 * UpdatingSelectedOption is copied unchanged, and the action's error is added.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class UpdatingSelectedOptionBookingDraftUpdateErrorTransition(
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption>,
) : ((SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption, SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdateError) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit>) {
    override fun invoke(
        oldState: SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption,
        action: SelfServiceAncillaryOptionsViewModel.Action.BookingDraftUpdateError
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        return with(builder) {
            // ancillariesToRollback is kept, so the error state still holds the list that the
            // terms-state rollbacks restore. The ancillaries already marked as accepted are kept
            // too.
            oldState.transitionTo(
                SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError(
                    bookingDraftId = oldState.bookingDraftId,
                    participants = oldState.participants,
                    ancillaries = oldState.ancillaries,
                    ancillariesToRollback = oldState.ancillariesToRollback,
                    warning = oldState.warning,
                    filters = oldState.filters,
                    error = Event(action.error)
                )
            )
        }
    }
}
