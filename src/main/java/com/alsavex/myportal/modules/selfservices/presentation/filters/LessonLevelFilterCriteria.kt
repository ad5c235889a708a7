/*
 * Builds lesson-level filters for an ancillary and narrows its options to a chosen level.
 * getFilters turns each distinct non-null lesson level among the options into a filter. It makes
 * one set for the booking, or one set per participant limited to options available to that
 * participant. The level of the current selection is marked as selected, or the first level found
 * if nothing is selected. The two getFilteredOptions overloads then keep only options whose level
 * equals the filter's level.
 */
package com.alsavex.myportal.modules.selfservices.presentation.filters

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.LessonLevel
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryLessonLevelFilter

class LessonLevelFilterCriteria : FilterCriteria<AncillaryLessonLevelFilter> {
    override fun getFilters(
        ancillary: Ancillary,
        participants: List<Participant>
    ): List<AncillaryFilter> {
        // The list-size check after this when counts per-participant filters across all
        // participants together. For example, two participants with one level each give two
        // filters, and both are kept.
        return when (ancillary) {
            is Ancillary.PerBooking -> {
                // If no option is selected, the first non-null level in option order is marked.
                // For options with levels null, B, A, B and no selection, the result is filters B
                // (selected) and A.
                var selectedLevel = ancillary.selectedOption?.lessonLevel
                if (selectedLevel == null) {
                    selectedLevel = ancillary.options.mapNotNull { it.lessonLevel }.firstOrNull()
                }
                ancillary.options.asSequence()
                    .filter { it.lessonLevel != null }
                    .distinctBy { it.lessonLevel }
                    .map { option ->
                        AncillaryLessonLevelFilter.PerBooking(
                            lessonLevel = option.lessonLevel!!,
                            ancillaryGroupCode = ancillary.groupCode,
                            isSelected = selectedLevel == option.lessonLevel
                        )
                    }.toList()
            }

            is Ancillary.PerParticipant -> {
                // Each participant gets their own filters and their own selected level. The
                // fallback level only looks at options available to that participant.
                participants.flatMap { participant ->
                    var selectedLevel =
                        ancillary.getSelectedOptionForParticipant(participant.participantId)?.lessonLevel
                    if (selectedLevel == null) {
                        selectedLevel = ancillary.options
                            .filter { it.availableForParticipant(participant.participantId) }
                            .mapNotNull { it.lessonLevel }
                            .firstOrNull()
                    }
                    ancillary.options.asSequence()
                        .filter {
                            // Dropping null levels here is what lets the later !! on lessonLevel
                            // hold.
                            it.lessonLevel != null && it.availableForParticipant(participant.participantId)
                        }.distinctBy { it.lessonLevel }
                        .map { option ->
                            AncillaryLessonLevelFilter.PerParticipant(
                                lessonLevel = option.lessonLevel!!,
                                ancillaryGroupCode = ancillary.groupCode,
                                isSelected = selectedLevel == option.lessonLevel,
                                participantId = participant.participantId
                            )
                        }
                }
            }

            is Ancillary.Unknown -> {
                // Unknown ancillaries produce no filters at all.
                emptyList()
            }
        // A single filter offers no choice, so no filters are shown then
        }.takeIf { it.size > 1 } ?: emptyList()
    }

    override fun getFilteredOptions(
        options: List<AncillaryPerParticipantOption>,
        ancillaryFilter: AncillaryLessonLevelFilter,
        participant: Participant
    ): List<AncillaryPerParticipantOption> {
        return options.filter {
            // An option is kept only if its level matches the filter's level and it is available
            // to the given participant.
            it.lessonLevel == ancillaryFilter.lessonLevel && it.availableForParticipant(
                participant.participantId
            )
        }
    }

    override fun getFilteredOptions(
        options: List<AncillaryPerBookingOption>,
        ancillaryFilter: AncillaryLessonLevelFilter
    ): List<AncillaryPerBookingOption> {
        // Unlike the per-participant overload, no availability check is made here; only the level
        // must match.
        return options.filter { ancillaryFilter.lessonLevel == it.lessonLevel }
    }
}
