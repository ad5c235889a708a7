/*
 * On a Reload action in the Success state, starts a new data load through the view model and moves
 * the machine to Reloading. The booking info, both feature flags, the ancillaries info and the
 * accommodation excursion are carried over, so they stay available while the load runs.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.tinder.StateMachine

private class ReloadTransition(
  private val viewModel: SelfServiceAncillariesViewModel,
  private val stateDefinition: StateMachine.GraphBuilder<SelfServiceAncillariesViewModel.State, SelfServiceAncillariesViewModel.Action, Unit>.StateDefinitionBuilder<SelfServiceAncillariesViewModel.State.Success>
) : (SelfServiceAncillariesViewModel.State.Success, SelfServiceAncillariesViewModel.Action.Reload) -> StateMachine.Graph.State.TransitionTo<SelfServiceAncillariesViewModel.State, Unit> {
  override fun invoke(
    state: SelfServiceAncillariesViewModel.State.Success,
    action: SelfServiceAncillariesViewModel.Action.Reload
  ): StateMachine.Graph.State.TransitionTo<SelfServiceAncillariesViewModel.State, Unit> {
    // The load is triggered while the transition is being computed, before the new state is
    // returned, so loadData starts while the machine is still in Success.
    viewModel.loadData()
    return with(stateDefinition) {
      state.transitionTo(
        SelfServiceAncillariesViewModel.State.Reloading(
          state.bookingInfo,
          state.areAncillariesEnabled,
          state.ancillariesInfo,
          state.areExcursionsEnabled,
          state.accommodationExcursion
        )
      )
    }
  }
}
