/*
 * Handles an Error action while Reloading by moving to an Error state built only from the action's
 * error. The values Reloading carried over from Success are not passed on. Runs in the Reloading
 * builder's scope for transitionTo.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal class ReloadingToErrorTransition(private val stateDefinition: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Reloading>) :
  (SelfServiceAncillariesViewModel.State.Reloading, SelfServiceAncillariesViewModel.Action.Error) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillariesViewModel.State, Unit> {
  override fun invoke(state: SelfServiceAncillariesViewModel.State.Reloading, action: SelfServiceAncillariesViewModel.Action.Error) =
    with(stateDefinition) {
      state.transitionTo(
        SelfServiceAncillariesViewModel.State.Error(action.error)
      )
    }
}
