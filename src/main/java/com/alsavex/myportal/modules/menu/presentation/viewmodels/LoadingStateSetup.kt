/*
 * Registers the exits from the dashboard's Loading state: each outcome action moves to its
 * matching success or error state, carrying the action's fields over unchanged. Being a plain
 * function over a Loading state builder, it is meant to be handed to the graph builder's
 * definition of that state. No handler here keeps the machine in Loading, so every registered
 * action leaves it.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.Error
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.LoadedActiveBooking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.LoadedNoActiveBooking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.LoadedNoLogged
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State.Loading
import com.tinder.StateMachine

/**
 * Handles state machine logic for [DashboardViewModel.State.Loading]
 */
internal object LoadingStateSetup :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<Loading>) -> Unit {

    /**
     * Actions with no handler below leave the machine in Loading, because the library treats them
     * as invalid transitions.
     */
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<Loading>) {
        with(stateBuilder) {
            // A logged-out result keeps only the articles flag, since booking data is not part of
            // that state.
            on<LoadedNoLogged> { action ->
                transitionTo(State.SuccessNoLogged(action.isArticlesEnabled))
            }
            on<LoadedNoActiveBooking> { action ->
                transitionTo(State.SuccessNoActiveBooking(action.isArticlesEnabled))
            }
            on<LoadedActiveBooking> { action ->
                transitionTo(
                    State.SuccessActiveBooking(
                        action.isArticlesEnabled,
                        action.areExcursionsEnabled,
                        action.bookings,
                        action.selectedBooking
                    )
                )
            }
            on<Error> { action ->
                transitionTo(State.Error(action.error))
            }
        }
    }

}
