/*
 * Handles an Error action while the ancillaries state machine is Loading by moving to an Error
 * state that carries the action's error. The transition is built inside the Loading state
 * definition's scope because transitionTo is a member of that builder.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class LoadingToErrorTransition(private val stateDefinition: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Loading>) :
  (SelfServiceAncillariesViewModel.State.Loading, SelfServiceAncillariesViewModel.Action.Error) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillariesViewModel.State, Unit> {
  override fun invoke(
    state: SelfServiceAncillariesViewModel.State.Loading,
    action: SelfServiceAncillariesViewModel.Action.Error
  ) =
    with(stateDefinition) {
      // No side effect is passed, so this transition carries none.
      state.transitionTo(
        SelfServiceAncillariesViewModel.State.Error(action.error)
      )
    }
}
