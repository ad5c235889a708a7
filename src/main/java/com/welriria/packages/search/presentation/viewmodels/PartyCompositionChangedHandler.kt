/*
 * Decides whether a new party composition needs a fresh search from the Success state. It counts
 * adults, children and babies in the current request and in the action, and keeps the state when
 * all three counts match. Only when some count differs is the request copied with the new
 * participant list, passed to the view model's search, and the state moved to Loading.
 */
package com.welriria.packages.search.presentation.viewmodels

import com.welriria.packages.search.domain.entities.ParticipantStage
import com.tinder.StateMachine

internal class PartyCompositionChangedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<QuickSearchViewModel.State, QuickSearchViewModel.Action, Unit>.StateDefinitionBuilder<QuickSearchViewModel.State.Success>,
    private val viewModel: QuickSearchViewModel
) {
    operator fun invoke(
        success: QuickSearchViewModel.State.Success,
        action: QuickSearchViewModel.Action.PartyCompositionChanged
    ): StateMachine.Graph.State.TransitionTo<QuickSearchViewModel.State, Unit> {
        // Only the number of participants per stage matters, not their order
        val prevAdultsCount = success.searchValues.searchRequest.participants
            .count { it == ParticipantStage.ADULT }
        // Only these three stages are counted, so any entry that is none of them takes no part in
        // the comparison.
        val newAdultsCount = action.participantStages
            .count { it == ParticipantStage.ADULT }
        val prevChildrenCount = success.searchValues.searchRequest.participants
            .count { it == ParticipantStage.CHILDREN }
        val newChildrenCount = action.participantStages
            .count { it == ParticipantStage.CHILDREN }
        val prevBabiesCount = success.searchValues.searchRequest.participants
            .count { it == ParticipantStage.BABY }
        val newBabiesCount = action.participantStages
            .count { it == ParticipantStage.BABY }
        // Example: current [ADULT, ADULT, CHILDREN] and new [CHILDREN, ADULT, ADULT] both give 2,
        // 1, 0, so no search starts; [ADULT, CHILDREN] against [ADULT, BABY] gives children 1 vs 0
        // and triggers one.
        return if (prevAdultsCount == newAdultsCount && prevChildrenCount == newChildrenCount &&
            prevBabiesCount == newBabiesCount
        ) {
            with(stateBuilder) { success.dontTransition() }
        } else {
            // The action's list is stored as given, in its own order.
            val searchRequest = success.searchValues.searchRequest
                .copy(participants = action.participantStages)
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
}
