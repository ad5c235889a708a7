/*
 * Registers how the UpdatingUser state ends: an Error action goes back to Success with errors
 * attached, and a UserUpdated action goes to Updated. It is an object rather than a class because
 * neither transition needs the view model, so it holds no per-instance data.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel.State
import com.tinder.StateMachine

internal object UpdatingUserStateBuilder: Function1<StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.UpdatingUser>, Unit> {
    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.UpdatingUser>) {
        // No edit actions are registered for this state, so a ChangeTitle or ChangeDateOfBirth
        // sent during a save has no handler here.
        stateBuilder.on(
                StateMachine.Matcher.any(Action.Error::class.java),
                UpdatingUserErrorTransition(stateBuilder)
        )
        stateBuilder.on(
                StateMachine.Matcher.any(Action.UserUpdated::class.java),
                UpdatingUserUpdatedTransition(stateBuilder)
        )
    }
}
