package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.Loading] state and receives [Action.Loaded] action
 * it then changes to the [State.Success] state.
 */
internal class LoadingLoadedTransition(private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) : (State.Loading, Action.Loaded) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * All three fields come from the action at once, so the success state is built only when
     * booking, accommodation and documents have all loaded together.
     */
    override fun invoke(current: State.Loading, action: Action.Loaded) = with(builder) { current.transitionTo(State.Success(booking = action.booking, accommodation = action.accommodation, documents = action.documents)) }
}
