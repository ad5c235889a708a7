/*
 * Handles a date change while results are shown: if neither the departure date nor its flexibility
 * differs from the current request, the state is kept; otherwise a copied request with both new
 * values is passed to the view model's search and the machine moves to Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.tinder.StateMachine

internal class DateChangedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.Success>,
    private val viewModel: QuickSearchViewModel
) {
    operator fun invoke(
        success: QuickSearchViewModel.State.Success,
        action: QuickSearchViewModel.Action.DateChanged
    ) =
        if (success.searchValues.searchRequest.departureDate == action.departureDate &&
            success.searchValues.searchRequest.departureFlexibility == action.departureFlexibility
        ) {
            with(stateBuilder) { success.dontTransition() }
        } else {
            val searchRequest = success.searchValues.searchRequest
                .copy(
                    departureDate = action.departureDate,
                    departureFlexibility = action.departureFlexibility
                )
            val catalogType = success.searchValues.catalogType
            viewModel.search(
                catalogType = catalogType,
                searchRequest = searchRequest,
                previousSearchValues = success.searchValues
            )
            // Loading carries over allConfigs and the previous search values from the Success
            // state.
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
