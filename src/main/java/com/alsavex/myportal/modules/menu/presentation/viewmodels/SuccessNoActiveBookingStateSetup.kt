/*
 * Registers what the dashboard does while showing a logged-in user with no active booking. A
 * background reload refreshes data without leaving the screen, and the three load outcomes move to
 * their matching states. The setup is a function over this state's builder and holds the view
 * model so that the reload handler can start loading. Only these four actions are handled; any
 * other action leaves the state as it is.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.LoadedActiveBooking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.LoadedNoActiveBooking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.LoadedNoLogged
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action.ReloadInBackground
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State.SuccessNoActiveBooking
import com.tinder.StateMachine

/**
 * Handles state machine logic for [DashboardViewModel.State.SuccessNoActiveBooking]
 */
internal class SuccessNoActiveBookingStateSetup(
    private val viewModel: DashboardViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<SuccessNoActiveBooking>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<SuccessNoActiveBooking>) {
        with(stateBuilder) {
            // The machine stays in SuccessNoActiveBooking rather than going to Loading, so the
            // current content remains shown; the outcome arrives later as one of the Loaded
            // actions handled below.
            on<ReloadInBackground> {
                viewModel.loadData()
                dontTransition()
            }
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
        }
    }

}
