/*
 * Builds sport-type filters for an ancillary and narrows its options by a chosen filter.
 * getFilters turns each distinct non-null sport type among the options into a filter. It marks as
 * selected the type of the chosen option or, failing that, the first type found. Per-participant
 * ancillaries get one group of filters for each participant, limited to the options that
 * participant may take. The two getFilteredOptions overloads then keep only the options whose
 * sport type matches the filter, and the per-participant one also checks availability.
 */
package com.alsavex.myportal.modules.selfservices.presentation.filters

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillarySportTypeFilter

class SportFilterCriteria : FilterCriteria<AncillarySportTypeFilter> {
    override fun getFilters(ancillary: Ancillary, participants: List<Participant>): List<AncillaryFilter> {
        return when (ancillary) {
            is Ancillary.PerBooking -> {
                val selectedOption = ancillary.selectedOption
                // With no selected option, the first option that carries a sport type decides
                // which filter is marked; if no option has one, the value is null and no filter is
                // marked.
                val selectedSportType = selectedOption?.sportType ?: ancillary.options.mapNotNull { it.sportType }.firstOrNull()
                // Options that share a sport type collapse into one filter, so types [A, A, B]
                // give two filters, with A marked when nothing is selected. A single distinct type
                // yields an empty list.
                ancillary.options.asSequence()
                    .filter { it.sportType != null }
                    .distinctBy { it.sportType }
                    .map {
                        AncillarySportTypeFilter.PerBooking(
                            it.sportType!!,
                            ancillary.groupCode,
                            selectedSportType == it.sportType,
                        )
                    }
                    .toList()
                    .takeIf { it.size > 1 }
                    .orEmpty()
            }

            is Ancillary.PerParticipant -> {
                // Each participant's filters are appended in participant order, and an empty
                // participant list yields an empty result.
                participants.fold(emptyList<AncillarySportTypeFilter>()) { filters, participant ->
                    val selectedOption = ancillary.getSelectedOptionForParticipant(participant.participantId)
                    // The fallback only looks at options this participant can take, so the default
                    // mark falls on a filter produced for them.
                    val selectedSportType = selectedOption?.sportType
                        ?: ancillary.options
                            .filter { it.availableForParticipant(participant.participantId) }
                            .mapNotNull { it.sportType }
                            .firstOrNull()

                    // Unlike the per-booking branch, a participant with a single sport type still
                    // gets that one filter.
                    ancillary.options
                        .asSequence()
                        .filter { it.sportType != null && it.availableForParticipant(participant.participantId) }
                        .distinctBy { it.sportType }
                        .map {
                            AncillarySportTypeFilter.PerParticipant(
                                it.sportType!!,
                                ancillary.groupCode,
                                selectedSportType == it.sportType,
                                participant.participantId,
                            )
                        }
                        .toList()
                        .let { filters + it }
                }
            }

            is Ancillary.Unknown -> {
                // An unknown ancillary offers no sport filters.
                emptyList()
            }
        }
    }

    override fun getFilteredOptions(options: List<AncillaryPerBookingOption>, ancillaryFilter: AncillarySportTypeFilter): List<AncillaryPerBookingOption> {
        // Options with a null sport type never match, because getFilters makes filters only from
        // non-null types.
        return options.filter { it.sportType == ancillaryFilter.sportType }
    }

    override fun getFilteredOptions(options: List<AncillaryPerParticipantOption>, ancillaryFilter: AncillarySportTypeFilter, participant: Participant): List<AncillaryPerParticipantOption> {
        // Availability is checked again, so the options kept are the ones getFilters considered
        // for this participant.
        return options.filter { it.sportType == ancillaryFilter.sportType && it.availableForParticipant(participant.participantId) }
    }
}
