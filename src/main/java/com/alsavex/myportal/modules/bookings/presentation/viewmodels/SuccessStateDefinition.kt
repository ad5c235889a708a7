/*
 * Registers the actions the booking overview machine handles while in Success: asking to remove
 * the booking, replacing the booking, replacing the documents, or reloading. It is a class rather
 * than an object because the reload transition needs the view model.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * The state definition for the state machine when the state is [State.Success]
 */
internal class SuccessStateDefinition(private val viewModel: BookingOverviewViewModel) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) -> Unit {
    override fun invoke(state: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) {
        state.on<Action.RemoveBooking>(SuccessRemoveBookingTransition(state))
        state.on<Action.UpdatedBooking>(SuccessUpdatedBookingTransition(state))
        state.on<Action.UpdatedBookingDocuments>(SuccessUpdatedBookingDocumentsTransition(state))
        // Reload starts viewModel.loadData() and then moves to Loading.
        state.on<Action.Reload>(SuccessReloadTransition(viewModel, state))
    }
}
