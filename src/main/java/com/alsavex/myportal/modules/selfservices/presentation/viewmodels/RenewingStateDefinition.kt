/*
 * Defines what the state machine does while a booking draft is being renewed: a renewed draft
 * returns to Success with the new ancillaries info, and an error moves to Error.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.Action
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.State
import com.tinder.StateMachine.GraphBuilder

internal object RenewingStateDefinition : (GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RenewingBookingDraft>) -> Unit {
    override fun invoke(state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RenewingBookingDraft>) {
        with(state) {
            // Here the receiver is the current RenewingBookingDraft state, so bookingInfo and the
            // other fields carry over unchanged; only the ancillaries info comes from the action.
            on<Action.BookingDraftRenewed> { action ->
                transitionTo(
                    State.Success(
                        bookingInfo,
                        areAncillariesEnabled,
                        action.newAncillariesInfo,
                        areExcursionsEnabled,
                        accommodationExcursion
                    )
                )
            }
            on<Action.Error> { action ->
                transitionTo(
                    State.Error(action.error)
                )
            }
        }
    }
}
