/*
 * Defines how the participant-edit state machine behaves in its Error state: a Reload action is
 * accepted, but the machine stays in Error and produces no side effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.tinder.StateMachine

internal class EditParticipantInfoErrorStateHandler(
    private val viewModel: EditParticipantInfoViewModel
) : (StateMachine.GraphBuilder<EditParticipantInfoViewModel.State, EditParticipantInfoViewModel.Action, Unit>.StateDefinitionBuilder<EditParticipantInfoViewModel.State.Error>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<EditParticipantInfoViewModel.State, EditParticipantInfoViewModel.Action, Unit>.StateDefinitionBuilder<EditParticipantInfoViewModel.State.Error>
    ) {
        state.on<EditParticipantInfoViewModel.Action.Reload> {
            // dontTransition keeps the current Error state, so Reload counts as a handled action
            // rather than an invalid transition.
            with(state) { dontTransition() }
        }
    }
}
