/*
 * Offers one duration filter per distinct duration among an ancillary's options and keeps only the
 * options matching a selected duration. getFilters builds the filters per booking, or per
 * participant from the options available to each one, pre-selecting the duration of the currently
 * selected option or else the shortest. The getFilteredOptions overloads are called by
 * AncillaryOptionsFilterer once for each selected duration filter.
 */
package com.alsavex.myportal.modules.selfservices.presentation.filters

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryDurationFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.welriria.core.log.SundioLog

/**
 * Computes duration filters for an ancillary and filters its options by duration
 */
internal class DurationFilterCriteria : FilterCriteria<AncillaryDurationFilter> {
    override fun getFilters(ancillary: Ancillary, participants: List<Participant>): List<AncillaryFilter> {
        // Only an extra chosen by its duration gets them: the none option's duration 0 would
        // otherwise leave a participant of, for example, luggage only that option to choose.
        if (!ancillary.isDurationBased) return emptyList()
        // Per-booking and unknown results flow into the let below; the per-participant branch
        // returns straight out of getFilters, so its list skips that size check and the luggage
        // log.
        return when (ancillary) {
            is Ancillary.PerBooking -> {
                val selectedDurationOptionInGroup = ancillary.selectedOption
                // Falls back to the shortest duration when nothing is selected; it is null only
                // when no option has a duration.
                val initiallySelectedDuration = selectedDurationOptionInGroup?.duration
                    ?: ancillary.options.mapNotNull { it.duration }.minOrNull()
                // Example: durations 3, 1, null, 3 with no selection give filters for 3 and 1 in
                // first-seen order, with 1 selected.
                ancillary.options
                    .asSequence()
                    .filter { it.duration != null }
                    .distinctBy { it.duration }
                    .map {
                        // The !! holds because options without a duration were filtered out above.
                        AncillaryDurationFilter.PerBooking(
                            duration = it.duration!!,
                            ancillaryGroupCode = ancillary.groupCode,
                            isSelected = initiallySelectedDuration == it.duration
                        )
                    }.toList()
            }

            is Ancillary.PerParticipant -> {
                // Filters are appended participant by participant, so the same duration appears
                // once for each participant it is available to.
                var filters: List<AncillaryFilter> = emptyList()
                participants.forEach { participant ->
                    val selectedDurationOptionInGroup =
                        ancillary.getSelectedOptionForParticipant(participantId = participant.participantId)
                    // The fallback minimum is taken only over options this participant can take.
                    val initiallySelectedDuration =
                        selectedDurationOptionInGroup?.duration ?: ancillary.options
                            .filter { it.availableForParticipant(participantId = participant.participantId) }
                            .mapNotNull { it.duration }
                            .minOrNull()
                    val participantFilters = ancillary.options
                        .asSequence()
                        .filter {
                            it.duration != null && it.availableForParticipant(participantId = participant.participantId)
                        }
                        .distinctBy { it.duration }
                        .map {
                            AncillaryDurationFilter.PerParticipant(
                                duration = it.duration!!,
                                ancillaryGroupCode = ancillary.groupCode,
                                isSelected = initiallySelectedDuration == it.duration,
                                participantId = participant.participantId
                            )
                        }
                    filters = filters + participantFilters
                }
                return filters
            }

            is Ancillary.Unknown -> {
                emptyList()
            }
        }.let { filters ->
            if (filters.size > 1) {
                // Without a custom service, or with one other than luggage, nothing is logged; the
                // log itself does not change the returned filters.
                ancillary.customService?.let {
                    if (it.equals("luggage", ignoreCase = true)) {
                        SundioLog.e(
                            "MyPortal",
                            "DurationFilterCriteria: getFilters: More than 1 duration filter available for a luggage ancillary. This might be an error since luggage is not duration based"
                        )
                    }
                }
                filters
            } else {
                // A single duration leaves no choice, so one filter collapses to none; options all
                // lasting 2, for example, yield no duration filter.
                emptyList()
            }
        }
    }

    override fun getFilteredOptions(
        options: List<AncillaryPerBookingOption>,
        ancillaryFilter: AncillaryDurationFilter
    ): List<AncillaryPerBookingOption> {
        // Exact match on duration, so options without a duration drop out whenever a duration
        // filter is selected.
        return options.filter { it.duration == ancillaryFilter.duration }
    }

    override fun getFilteredOptions(
        options: List<AncillaryPerParticipantOption>,
        ancillaryFilter: AncillaryDurationFilter,
        participant: Participant
    ): List<AncillaryPerParticipantOption> {
        return options
            .filter {
                // Also requires availability for this participant, so options the participant
                // cannot take are removed even when their duration matches.
                it.duration == ancillaryFilter.duration &&
                        it.availableForParticipant(participantId = participant.participantId)
            }
    }
}
