/*
 * Handles the RollbackError action in the UpdateSelectedOptionError state. It builds a success
 * state from the data that the error state carries and returns a transition to it, so the screen
 * leaves the error state without reloading anything.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

/**
 * Used to define the transition between the State UpdateError -> StateSuccess
 */
internal class RollbackErrorTransition(
    private val builder: StateMachine.GraphBuilder<SelfServiceAncillaryOptionsViewModel.State, SelfServiceAncillaryOptionsViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError>,
    private val model: SelfServiceAncillaryOptionsViewModel
) : (SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError, SelfServiceAncillaryOptionsViewModel.Action.RollbackError) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
    override fun invoke(
        fromState: SelfServiceAncillaryOptionsViewModel.State.UpdateSelectedOptionError,
        action: SelfServiceAncillaryOptionsViewModel.Action.RollbackError
    ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillaryOptionsViewModel.State, Unit> {
        // The ancillaries come from ancillariesToRollback rather than from a fresh draft, and
        // bookingDraftUpdated is Event(false), so observers see no draft update. Booking id,
        // participants and filters carry over unchanged.
        val target = model.generateSuccessState(
            bookingDraftId = fromState.bookingDraftId,
            participants = fromState.participants,
            ancillaries = fromState.ancillariesToRollback,
            bookingDraftUpdated = Event(false),
            filters = fromState.filters
        )
        // transitionTo is only in scope inside the builder, which is why the call is wrapped in
        // with(builder).
        return with(builder) { fromState.transitionTo(target) }
    }
}
