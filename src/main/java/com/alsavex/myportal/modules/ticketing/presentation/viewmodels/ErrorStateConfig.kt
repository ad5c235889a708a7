/*
 * Sets up the Error state of the event-details state machine, which is built with the Tinder
 * StateMachine library. The class acts as a function over that state's definition builder.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State.Error
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State.Loading
import com.tinder.StateMachine

internal class ErrorStateConfig(
    private val model: EventDetailsViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<Error>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<Error>) {
        with(builder) {
            // Reload is the only action registered here. It starts a new data load on the view
            // model and moves the machine to Loading.
            on<Action.Reload> {
                model.loadData()
                transitionTo(Loading)
            }
        }
    }

}
