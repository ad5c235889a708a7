package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.Success] state and receives [Action.Reload] action
 * it then changes to the [State.Loading] state.
 */
internal class SuccessReloadTransition(private val viewModel: BookingOverviewViewModel, private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) : (State.Success, Action.Reload) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * The load is started before the state becomes loading, so its result arrives as loaded or
     * error and is handled by the loading state's transitions.
     */
    override fun invoke(current: State.Success, action: Action.Reload): StateMachine.Graph.State.TransitionTo<State, Unit> {
        viewModel.loadData()
        return with(builder) { current.transitionTo(State.Loading) }
    }
}
