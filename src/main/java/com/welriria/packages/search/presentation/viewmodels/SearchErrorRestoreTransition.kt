/*
 * Handles RestoreSearch while the quick search state machine is in SearchError by rerunning the
 * saved search through the view model and moving to Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.tinder.StateMachine

class SearchErrorRestoreTransition(
    private val model: QuickSearchViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.SearchError>,
) : (QuickSearchViewModel.State.SearchError, QuickSearchViewModel.Action.RestoreSearch) -> StateMachine.Graph.State.TransitionTo<QuickSearchViewModel.State, Unit> {
    override fun invoke(
        currentState: QuickSearchViewModel.State.SearchError,
        action: QuickSearchViewModel.Action.RestoreSearch,
    ): StateMachine.Graph.State.TransitionTo<QuickSearchViewModel.State, Unit> {
        // This runs before the transition is built and uses the same saved values that seed the
        // Loading state.
        model.restoreSearch(currentState.previousSearchValues)
        // transitionTo is only in scope on the state definition builder, and the Loading state
        // keeps the error state as previousState.
        return with(stateBuilder) {
            currentState.transitionTo(
                QuickSearchViewModel.State.Loading(
                    allConfigs = currentState.allConfigs,
                    catalogType = currentState.previousSearchValues.catalogType,
                    searchRequest = currentState.previousSearchValues.searchRequest,
                    previousSearchValues = currentState.previousSearchValues,
                    previousState = currentState,
                ),
            )
        }
    }
}
