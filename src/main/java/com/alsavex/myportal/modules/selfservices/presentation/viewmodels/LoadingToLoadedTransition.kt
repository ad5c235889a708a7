/*
 * Handles a Loaded action while the machine is Loading by moving to whatever state the action's
 * toNextState returns, so the action decides the target state rather than this class. It runs
 * inside the Loading definition's builder scope to reach transitionTo.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class LoadingToLoadedTransition(private val stateDefinition: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Loading>) :
  (SelfServiceAncillariesViewModel.State.Loading, SelfServiceAncillariesViewModel.Action.Loaded) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillariesViewModel.State, Unit> {
  override fun invoke(state: SelfServiceAncillariesViewModel.State.Loading, action: SelfServiceAncillariesViewModel.Action.Loaded) =
    with(stateDefinition) {
      state.transitionTo(
        action.toNextState()
      )
    }
}
