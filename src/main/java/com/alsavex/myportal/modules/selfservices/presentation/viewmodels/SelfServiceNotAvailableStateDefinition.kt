/*
 * Defines the SelfServiceNotAvailable state with no actions registered, so the state machine finds
 * no valid transition for any action received here and the state stays as it is.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

internal object SelfServiceNotAvailableStateDefinition :
  (StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.SelfServiceNotAvailable>) -> Unit {
  override fun invoke(stateDefinition: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.SelfServiceNotAvailable>) {
    // do nothing in this state
  }
}
