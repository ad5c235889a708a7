/*
 * Supplies the state-definition block for BookingRemoved. The block body is empty, so it registers
 * no on-handlers, side effects or entry callbacks for that state.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

// Final state: no transitions leave it.
internal object BookingRemovedStateBuilder : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.BookingRemoved>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.BookingRemoved>) {
    }
}
