/*
 * Reacts to a destination change in the Success state: an equal destination keeps the current
 * state, while a different one copies the request with only the destination replaced, starts a
 * search under the same catalog type, and returns a Loading state built from that same request.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.tinder.StateMachine

internal class DestinationChangedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.Success>,
    private val viewModel: QuickSearchViewModel
) {
    operator fun invoke(
        success: QuickSearchViewModel.State.Success,
        action: QuickSearchViewModel.Action.DestinationChanged
    ) =
        if (success.searchValues.searchRequest.destination == action.destination) {
            with(stateBuilder) { success.dontTransition() }
        } else {
            val searchRequest = success.searchValues.searchRequest
                .copy(destination = action.destination)
            val catalogType = success.searchValues.catalogType
            viewModel.search(
                catalogType = catalogType,
                searchRequest = searchRequest,
                previousSearchValues = success.searchValues
            )
            with(stateBuilder) {
                success.transitionTo(
                    QuickSearchViewModel.State.Loading(
                        allConfigs = success.allConfigs,
                        catalogType = catalogType,
                        searchRequest = searchRequest,
                        previousSearchValues = success.searchValues
                    )
                )
            }
        }
}
