/*
 * Handles a country change while no user is logged in by staying in the not-logged state with the
 * context from the action.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class NotLoggedCountryChangedHandler(
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserNotLogged>)
        : (State.SuccessUserNotLogged, Action.CountryChanged) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.SuccessUserNotLogged, action: Action.CountryChanged) =
        with(state) {
            current.transitionTo(
                current.copy(action.context)
            )
        }

}
