/*
 * Defines the actions the dashboard handles while an active booking is shown. Booking selection is
 * delegated to SelectBookingTransition. Full and background reloads go through the view model, and
 * loaded results route to the no-login, no-active-booking or active-booking states.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import com.tinder.StateMachine
import kotlin.Unit

internal class SuccessActiveBookingStateDefinition(private val model: DashboardViewModel) :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessActiveBooking>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessActiveBooking>) =
        with(stateBuilder) {
            // SelectBookingTransition builds the selection handling from the view model and this
            // builder.
            on<Action.SelectBooking>(SelectBookingTransition(model, stateBuilder))
            on<Action.Reload> {
                model.loadData()
                transitionTo(State.Loading)
            }
            on<Action.ReloadInBackground> {
                // Refreshes the data while keeping the current screen visible
                model.loadData()
                // Staying here keeps the current booking visible until one of the Loaded actions
                // below replaces the state.
                dontTransition()
            }
            on<Action.LoadedNoLogged> { action ->
                transitionTo(State.SuccessNoLogged(action.isArticlesEnabled))
            }
            on<Action.LoadedNoActiveBooking> { action ->
                transitionTo(State.SuccessNoActiveBooking(action.isArticlesEnabled))
            }
            on<Action.LoadedActiveBooking> { action ->
                transitionTo(State.SuccessActiveBooking(action.isArticlesEnabled, action.areExcursionsEnabled, action.bookings, action.selectedBooking))
            }
        }

}
