/*
 * Handles a Loaded action while Reloading by moving to the state produced by the action's
 * toNextState, which matches the Loading-to-Loaded path. It runs in the Reloading builder's scope
 * to reach transitionTo.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class ReloadingToLoadedTransition(private val stateDefinition: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Reloading>) :
  (SelfServiceAncillariesViewModel.State.Reloading, SelfServiceAncillariesViewModel.Action.Loaded) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillariesViewModel.State, Unit> {
  override fun invoke(state: SelfServiceAncillariesViewModel.State.Reloading, action: SelfServiceAncillariesViewModel.Action.Loaded) =
    with(stateDefinition) {
      state.transitionTo(
        action.toNextState()
      )
    }
}
