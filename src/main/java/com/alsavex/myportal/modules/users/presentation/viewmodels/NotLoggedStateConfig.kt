/*
 * Registers the not-logged state's transitions. Reload goes through
 * SuccessUserNotLoggedReloadTransition with the view model. Feedback start opens the feedback
 * state, and a country change keeps the state but updates its context.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.GraphBuilder

internal class NotLoggedStateConfig(
    private val viewModel: UserAccountViewModel)
        : (GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserNotLogged>) -> Unit {
    override fun invoke(builder: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserNotLogged>) {
        // Logout and remove-account are not registered for this state, so those actions have no
        // transition while no user is logged in.
        builder.on<Action.Reload>(
            SuccessUserNotLoggedReloadTransition(
                viewModel, builder
            )
        )
        builder.on<Action.FeedbackStart>(NotLoggedFeedbackStartHandler(builder))
        builder.on<Action.CountryChanged>(NotLoggedCountryChangedHandler(builder))
    }

}
