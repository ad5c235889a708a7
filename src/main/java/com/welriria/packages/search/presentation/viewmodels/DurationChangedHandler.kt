/*
 * Applies a new duration from the Success state: when it equals the current request's duration
 * nothing happens; otherwise the request is copied with the new duration, searched through the
 * view model, and the state becomes Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.tinder.StateMachine

internal class DurationChangedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.Success>,
    private val viewModel: QuickSearchViewModel
) {
    operator fun invoke(
        success: QuickSearchViewModel.State.Success,
        action: QuickSearchViewModel.Action.DurationChanged
    ) =
        if (success.searchValues.searchRequest.duration == action.duration) {
            with(stateBuilder) { success.dontTransition() }
        } else {
            val searchRequest = success.searchValues.searchRequest
                .copy(duration = action.duration)
            val catalogType = success.searchValues.catalogType
            // The search receives the old searchValues as previousSearchValues, and the Loading
            // state below is given the same value, so both agree on what was shown before the
            // change.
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
