/*
 * Describes which selector a bottom sheet should show, with each subclass carrying only the data
 * that selector needs. Because the class is sealed, a when over it can cover every case without an
 * else.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.presentation.configurations.PartyCompositionConfigurations

sealed class BottomSheetContent {
    /**
     * Carries the chosen party composition together with the configurations used to edit it.
     */
    data class PartyCompositionSelector(
        val publicationCode: String,
        val partyCompositionConfigurations: PartyCompositionConfigurations,
        val partyComposition: List<ParticipantStage>
    ) : BottomSheetContent()

    data class DurationSelector(
        val filterOptions: List<SearchFilterOption>
    ) : BottomSheetContent()

    data class TransportTypeSelector(
        val publicationCode: String,
        val transportTypes: List<SearchFilterOption>
    ) : BottomSheetContent()
}
