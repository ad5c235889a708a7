/*
 * Retries a failed search: from SearchError it calls the view model's search again with the
 * catalog type, request and previous values the error holds, then moves to Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.tinder.StateMachine

internal class ReloadHandler(
    private val viewModel: QuickSearchViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.SearchError>
) {
    operator fun invoke(success: QuickSearchViewModel.State.SearchError, action: QuickSearchViewModel.Action.Reload) =
        run {
            // These arguments are positional, so they rely on search's parameter order being
            // catalog type, request, then previous values.
            viewModel.search(
                success.catalogType,
                success.searchRequest,
                success.previousSearchValues
            )
            with(stateBuilder) {
                // Loading also receives the SearchError itself as previousState.
                success.transitionTo(
                    QuickSearchViewModel.State.Loading(
                        allConfigs = success.allConfigs,
                        catalogType = success.catalogType,
                        searchRequest = success.searchRequest,
                        previousSearchValues = success.previousSearchValues,
                        previousState = success
                    )
                )
            }
        }
}
