/*
 * Builds material-category filters for an ancillary and narrows its options to a chosen category.
 * getFilters makes one filter per distinct non-null category among the options. The filter for the
 * current selection's category is marked selected; if nothing is selected, the first category
 * found is marked instead. Per-booking ancillaries produce a single list, while per-participant
 * ones produce a list per participant, joined in participant order. The getFilteredOptions
 * overloads then keep only the options whose category equals the filter's, and the per-participant
 * one also requires the option to be available to that participant.
 */
package com.alsavex.myportal.modules.selfservices.presentation.filters

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.MaterialCategory
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryMaterialCategoryFilter

class MaterialCategoryFilterCriteria :
    FilterCriteria<AncillaryMaterialCategoryFilter> {

    override fun getFilters(
        ancillary: Ancillary,
        participants: List<Participant>
    ): List<AncillaryFilter> {
        // Unknown ancillaries never produce filters.
        return when (ancillary) {
            is Ancillary.Unknown -> emptyList()
            is Ancillary.PerBooking -> {
                // With no selection, the first category in option order counts as selected. For
                // options [A, null, B] with nothing chosen, A is marked.
                val selectedMaterialCategory =
                    ancillary.selectedOption?.materialCategory
                        ?: ancillary.options.mapNotNull { it.materialCategory }.firstOrNull()

                // distinctBy keeps the first option of each category, so options [A, B, A] give
                // filters A and B in first-seen order. The `!!` below only sees options that
                // passed the null filter.
                ancillary.options
                    .asSequence()
                    .filter { option -> option.materialCategory != null }
                    .distinctBy { option -> option.materialCategory }
                    .map { option ->
                        AncillaryMaterialCategoryFilter.PerBooking(
                            materialCategory = option.materialCategory!!,
                            ancillaryGroupCode = ancillary.groupCode,
                            isSelected = selectedMaterialCategory == option.materialCategory
                        )
                    }
                    .toList()
                    .let { filters ->
                        // A single category offers nothing to choose from
                        if (filters.size > 1) {
                            filters
                        } else {
                            emptyList()
                        }
                    }
            }

            is Ancillary.PerParticipant -> {
                // Each participant's filters are appended to the accumulated list. There is no
                // size check here, so a participant with a single category still gets a filter.
                // For two participants who can each see A and B, this yields four filters, each
                // tagged with its participantId.
                participants.fold(emptyList()) { allFilters, participant ->
                    val selectedMaterialCategory =
                        ancillary.getSelectedOptionForParticipant(participant.participantId)?.materialCategory
                            ?: ancillary.options
                                .filter { option ->
                                    option.availableForParticipant(
                                        participant.participantId
                                    )
                                }
                                .mapNotNull { option -> option.materialCategory }
                                .firstOrNull()

                    val newFilters = ancillary.options
                        .asSequence()
                        .filter { option ->
                            option.materialCategory != null && option.availableForParticipant(
                                participant.participantId
                            )
                        }
                        .distinctBy { option -> option.materialCategory }
                        .map { option ->
                            AncillaryMaterialCategoryFilter.PerParticipant(
                                materialCategory = option.materialCategory!!,
                                ancillaryGroupCode = ancillary.groupCode,
                                isSelected = selectedMaterialCategory == option.materialCategory,
                                participantId = participant.participantId
                            )
                        }
                    allFilters + newFilters
                }
            }
        }
    }

    override fun getFilteredOptions(
        options: List<AncillaryPerBookingOption>,
        ancillaryFilter: AncillaryMaterialCategoryFilter
    ): List<AncillaryPerBookingOption> {
        // Filters built by getFilters always carry a category taken from an option, so options
        // without a category are dropped here.
        return options.filter { option ->
            option.materialCategory == ancillaryFilter.materialCategory
        }
    }

    override fun getFilteredOptions(
        options: List<AncillaryPerParticipantOption>,
        ancillaryFilter: AncillaryMaterialCategoryFilter,
        participant: Participant
    ): List<AncillaryPerParticipantOption> {
        // Checking availability as well keeps this result consistent with the per-participant
        // filters, which were built only from options that participant can take.
        return options.filter { option ->
            option.materialCategory == ancillaryFilter.materialCategory &&
                    option.availableForParticipant(participant.participantId)
        }
    }
}
