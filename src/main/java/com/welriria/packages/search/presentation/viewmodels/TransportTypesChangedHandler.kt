/*
 * Handles new transport types in the Success state: the current and new lists are compared after
 * uppercasing and sorting. An equal result keeps the state, and a different one stores the
 * normalized list in a copied request, starts a search and moves to Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.tinder.StateMachine

internal class TransportTypesChangedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.Success>,
    private val viewModel: QuickSearchViewModel
) {
    // Transport types are compared ignoring case and order
    operator fun invoke(
        success: QuickSearchViewModel.State.Success,
        action: QuickSearchViewModel.Action.TransportTypesChanged
    ) =
        if (success.searchValues.searchRequest.transportTypes.map { it.uppercase() }
                .sorted() == action.transportTypes.map { it.uppercase() }.sorted()) {
            with(stateBuilder) { success.dontTransition() }
        } else {
            // Because the stored list is already uppercased and sorted, the next comparison sees
            // it in the same form.
            val searchRequest =
                success.searchValues.searchRequest.copy(transportTypes = action.transportTypes.map { it.uppercase() }
                    .sorted())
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
