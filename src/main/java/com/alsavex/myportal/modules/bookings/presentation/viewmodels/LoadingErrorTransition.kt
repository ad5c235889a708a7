/*
 * Two transition functions, one for the booking overview state machine and one for the
 * edit-participant-info machine, each turn a Loading state plus an Error action into an Error
 * state carrying the action's error. Each keeps the state definition builder it was built with,
 * because transitionTo is reached only inside with(builder). The resulting TransitionTo is
 * returned for the state machine to apply.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo

/**
 * When the state machine is in [State.Loading] state and receives [Action.Error] action
 * it then changes to the [State.Error] state.
 */
internal class LoadingErrorTransition(private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) : (State.Loading, Action.Error) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * Only the action's error is carried over; the Loading state contributes no data.
     */
    override fun invoke(current: State.Loading, action: Action.Error) = with(builder) { current.transitionTo(State.Error(action.error)) }
}

/**
 * Same transition for the edit-participant-info machine, written as an explicit Function2 with a
 * block body.
 */
internal class EditParticipantInfoLoadingErrorTransition(
        private val stateBuilder: StateMachine.GraphBuilder<EditParticipantInfoViewModel.State, EditParticipantInfoViewModel.Action, Unit>.StateDefinitionBuilder<EditParticipantInfoViewModel.State.Loading>
): Function2<EditParticipantInfoViewModel.State.Loading, EditParticipantInfoViewModel.Action.Error, TransitionTo<EditParticipantInfoViewModel.State, Unit>> {
    override fun invoke(state: EditParticipantInfoViewModel.State.Loading, action: EditParticipantInfoViewModel.Action.Error): TransitionTo<EditParticipantInfoViewModel.State, Unit> {
        return with(stateBuilder) {
            state.transitionTo(EditParticipantInfoViewModel.State.Error(action.error))
        }
    }
}
