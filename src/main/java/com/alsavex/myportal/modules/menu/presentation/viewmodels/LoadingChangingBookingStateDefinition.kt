/*
 * Defines the exits from the LoadingChangingBooking state, where a success action leads to an
 * active-booking state and a failure action leads to an error state.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import com.tinder.StateMachine
import kotlin.Unit

internal object LoadingChangingBookingStateDefinition :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.LoadingChangingBooking>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.LoadingChangingBooking>) =
        with(stateBuilder) {
            // The articles flag and the booking list are carried over from the current state,
            // while the excursions flag and the chosen booking come from the action.
            on<Action.ChangeBookingSuccess> { action ->
                transitionTo(State.SuccessActiveBooking(isArticlesEnabled, action.areExcursionsEnabled, bookings, action.booking))
            }
            on<Action.ChangeBookingError> {
                // The action's error is passed unchanged into the Error state.
                transitionTo(State.Error(it.error))
            }
        }

}
