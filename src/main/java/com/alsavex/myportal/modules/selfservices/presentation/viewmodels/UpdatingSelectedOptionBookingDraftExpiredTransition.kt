/*
 * Handles BookingDraftExpired while a selected option is being saved by moving to DraftExpired.
 * The class itself is the handler function. It keeps the UpdatingSelectedOption state builder
 * because transitionTo is only available in that builder's scope.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

/**
 * The draft expired while an option was being saved: the screen moves to DraftExpired, which
 * accepts no further actions.
 */
internal class UpdatingSelectedOptionBookingDraftExpiredTransition(
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption>,
) : ((SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption, SelfServiceAncillaryOptionsViewModel.Action.BookingDraftExpired) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit>) {
    override fun invoke(
        oldState: SelfServiceAncillaryOptionsViewModel.State.UpdatingSelectedOption,
        action: SelfServiceAncillaryOptionsViewModel.Action.BookingDraftExpired
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        // with(builder) brings transitionTo into scope. DraftExpired takes no arguments, so the
        // old state's draft id, lists and filters are not carried over.
        return with(builder) {
            oldState.transitionTo(SelfServiceAncillaryOptionsViewModel.State.DraftExpired)
        }
    }
}
