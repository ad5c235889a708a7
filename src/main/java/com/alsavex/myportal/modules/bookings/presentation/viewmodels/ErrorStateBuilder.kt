/*
 * Configures the Error state so that Reload is the only action it accepts. It hands the view model
 * and the builder to ErrorOnReload, which restarts loading, and it registers no handler for any
 * other action.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class ErrorStateBuilder(
    private val viewModel: BookingOverviewViewModel,
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>) = with(stateBuilder) {
        on<Action.Reload>(ErrorOnReload(viewModel, stateBuilder))
    }
}
