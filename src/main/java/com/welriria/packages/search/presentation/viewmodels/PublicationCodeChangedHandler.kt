/*
 * Switches the search to another publication from the Success state by looking up the action's
 * code in allConfigs. An unknown code moves to an Error state holding a NotFoundException, and the
 * current code keeps the state. Any other match starts a search with that config's catalog type
 * and default request, then moves to Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.welriria.core.data.exception.NotFoundException
import com.tinder.StateMachine

internal class PublicationCodeChangedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.Success>,
    private val viewModel: QuickSearchViewModel
) {
    operator fun invoke(
        success: QuickSearchViewModel.State.Success,
        action: QuickSearchViewModel.Action.PublicationCodeChanged
    ): StateMachine.Graph.State.TransitionTo<QuickSearchViewModel.State, Unit> {
        val selectedPublication =
            success.allConfigs.find { it.defaultSearchRequest.publicationCode == action.publicationCode }
        return if (selectedPublication != null) {
            if (selectedPublication.defaultSearchRequest.publicationCode ==
                success.searchValues.searchRequest.publicationCode
            ) {
                with(stateBuilder) { success.dontTransition() }
            } else {
                // The current request's other fields are not carried over, because the selected
                // config's defaultSearchRequest replaces the whole request.
                viewModel.search(
                    catalogType = selectedPublication.catalogType,
                    searchRequest = selectedPublication.defaultSearchRequest,
                    previousSearchValues = success.searchValues
                )
                with(stateBuilder) {
                    success.transitionTo(
                        QuickSearchViewModel.State.Loading(
                            allConfigs = success.allConfigs,
                            catalogType = selectedPublication.catalogType,
                            searchRequest = selectedPublication.defaultSearchRequest,
                            previousSearchValues = success.searchValues
                        )
                    )
                }
            }
        } else {
            with(stateBuilder) {
                success.transitionTo(
                    QuickSearchViewModel.State.Error(
                        NotFoundException()
                    )
                )
            }
        }
    }
}
