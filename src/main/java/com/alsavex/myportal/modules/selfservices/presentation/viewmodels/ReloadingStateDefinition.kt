/*
 * Configures the Reloading state of the ancillaries state machine. A Loaded action leads to the
 * state the action computes, and an Error action leads to the Error state. Each transition gets
 * this same builder so it can call transitionTo.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal object ReloadingStateDefinition :
  (StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Reloading>) -> Unit {
  override fun invoke(stateDefinition: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Reloading>) {
    stateDefinition.on<SelfServiceAncillariesViewModel.Action.Loaded>(ReloadingToLoadedTransition(stateDefinition))
    stateDefinition.on<SelfServiceAncillariesViewModel.Action.Error>(ReloadingToErrorTransition(stateDefinition))
  }
}
