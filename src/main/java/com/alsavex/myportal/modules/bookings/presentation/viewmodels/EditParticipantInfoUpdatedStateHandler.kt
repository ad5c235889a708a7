/*
 * Supplies the definition block for the Updated state of the participant-edit state machine; as a
 * stateless object, one instance can serve any graph built with it.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.tinder.StateMachine

internal object EditParticipantInfoUpdatedStateHandler :
    (StateMachine.GraphBuilder<EditParticipantInfoViewModel.State, EditParticipantInfoViewModel.Action, Unit>.StateDefinitionBuilder<EditParticipantInfoViewModel.State.Updated>) -> Unit {

    /**
     * Because no on handlers are registered here, an action dispatched while in Updated finds no
     * transition from this definition.
     */
    override fun invoke(
        state: StateMachine.GraphBuilder<EditParticipantInfoViewModel.State, EditParticipantInfoViewModel.Action, Unit>.StateDefinitionBuilder<EditParticipantInfoViewModel.State.Updated>
    ) {
        // No transitions are defined for the updated state.
    }

}
