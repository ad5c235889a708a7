package com.welriria.packages.search.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welriria.packages.R
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.presentation.viewmodels.QuickSearchViewModel

/**
 * Sheet content that hands the chosen party to the view model and then reports the adult, baby and
 * child counts for tracking.
 */
@Composable
private fun PartyCompositionSelectorContentBottomSheet(selector: BottomSheetContent.PartyCompositionSelector, hideBottomSheet: () -> Unit, viewModel: QuickSearchViewModel, configurations: PackagesConfigurations, onParticipantGroupLinkClick: () -> Unit) {
    val partyComposition = selector.partyComposition
    val partyCompositionConfigurations = selector.partyCompositionConfigurations
    PartyCompositionSelectorContent(
        partyComposition = partyComposition,
        participantGroupPax = configurations.getParticipantGroupPax(selector.publicationCode)?.toString(),
        participantGroupLink = configurations.getParticipantGroupLink(selector.publicationCode),
        partyCompositionConfigurations = partyCompositionConfigurations,
        onParticipantGroupLinkClick = onParticipantGroupLinkClick,
    ) { partyComposition ->
        hideBottomSheet()
        viewModel.partyCompositionChanged(partyComposition)
        // Each count only matches its own stage, so any other ParticipantStage value in the list
        // is not tracked. Example: [ADULT, ADULT, BABY] gives 2 adults, 1 baby, 0 children.
        val numberOfAdults = partyComposition.count { it == ParticipantStage.ADULT }
        val numberOfBabies = partyComposition.count { it == ParticipantStage.BABY }
        val numberOfChildren = partyComposition.count { it == ParticipantStage.CHILDREN }
        trackSelectedPartyComposition(
            publicationCode = selector.publicationCode,
            numberOfAdults = numberOfAdults,
            numberOfBabies = numberOfBabies,
            numberOfChildren = numberOfChildren,
        )
    }
}

@Composable
private fun TransportTypeSelectorContentBottomSheet(selector: BottomSheetContent.TransportTypeSelector, viewModel: QuickSearchViewModel, hideBottomSheet: () -> Unit) {
    val transportTypes = selector.transportTypes

    TransportTypeSelectorContent(transportTypes = transportTypes) { selected ->
        val selectedOptions = selected.filter { it.isSelected }
        val selectedValues = selectedOptions.map {
            it.value
        }
        // Tracking runs before the view model update and the sheet closing, unlike the party and
        // duration sheets, which close first.
        trackSelectedTransportTypes(
            selectedTransportTypeValues = selectedValues,
            publicationCode = selector.publicationCode,
        )
        viewModel.transportTypesChanged(transportTypes = selectedValues)
        hideBottomSheet()
    }
}

@Composable
private fun DurationSelectorContentBottomSheet(selector: BottomSheetContent.DurationSelector, viewModel: QuickSearchViewModel, hideBottomSheet: () -> Unit) {
    DurationSelectorContent(
        title = stringResource(id = R.string.packages_quick_search_duration_title),
        durationOptions = selector.filterOptions,
        onDurationOptionSelected = { selected ->
            hideBottomSheet()
            viewModel.durationChanged(duration = selected.value)
        },
    )
}
