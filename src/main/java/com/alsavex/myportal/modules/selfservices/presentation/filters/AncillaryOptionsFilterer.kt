/*
 * Works out which filters an ancillary offers and narrows its options to the filters the user has
 * selected. getFilters joins the lists from the four criteria in filterCriterias, so filters come
 * out grouped by criterion in that list's order. The two getFilteredOptions overloads run every
 * selected filter in turn, each pass starting from what the previous one kept, so selected filters
 * combine with AND. Those overloads create a fresh criteria object per filter instead of using
 * filterCriterias, so a new criterion must be added in both places.
 */
package com.alsavex.myportal.modules.selfservices.presentation.filters

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryDurationFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryLessonLevelFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryMaterialCategoryFilter
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillarySportTypeFilter

/**
 * Handles filtering logic for ancillary options
 */
internal class AncillaryOptionsFilterer {
    /**
     * The order here sets the order of the list getFilters returns: duration filters first, then
     * sport, lesson level and material category.
     */
    val filterCriterias: List<FilterCriteria<out AncillaryFilter>> = listOf(
        DurationFilterCriteria(),
        SportFilterCriteria(),
        LessonLevelFilterCriteria(),
        MaterialCategoryFilterCriteria(),
    )

    /**
     * Computes on-the-fly available filters for the given [ancillary] and [participants]
     */
    fun getFilters(ancillary: Ancillary, participants: List<Participant>): List<AncillaryFilter> {
        // A criterion with nothing to offer returns an empty list and adds nothing, so the result
        // is empty when no criterion applies.
        return filterCriterias.flatMap { filterCriteria -> filterCriteria.getFilters(ancillary, participants) }
    }

    /**
     * Filters the options for the given [ancillary] and [filters]
     *
     * This method is to be used for per booking ancillaries
     */
    fun getFilteredOptions(
        ancillary: Ancillary.PerBooking,
        filters: List<AncillaryFilter>
    ): List<AncillaryPerBookingOption> {
        // Starts from every option, so with no selected filter the ancillary's full option list
        // comes back unchanged.
        var options = ancillary.options

        // Unselected filters are skipped. For example, with duration 2 and a sport type selected,
        // the first pass keeps options of duration 2 and the second keeps only those of them
        // matching the sport.
        filters
            .filter { it.isSelected }
            .forEach { filter ->
                val filteredOptions = when (filter) {
                    is AncillaryDurationFilter -> DurationFilterCriteria()
                        .getFilteredOptions(options, ancillaryFilter = filter)

                    is AncillarySportTypeFilter -> SportFilterCriteria()
                        .getFilteredOptions(options, ancillaryFilter = filter)

                    is AncillaryLessonLevelFilter -> LessonLevelFilterCriteria()
                        .getFilteredOptions(options, ancillaryFilter = filter)

                    is AncillaryMaterialCategoryFilter -> MaterialCategoryFilterCriteria()
                        .getFilteredOptions(options, ancillaryFilter = filter)
                }
                // Each pass narrows the previous result; once a pass leaves nothing, every later
                // pass also returns empty.
                options = filteredOptions
            }

        return options
    }

    /**
     * Filters the options for the given [ancillary] and [filters]
     *
     * This method is to be used for per participant ancillaries
     */
    fun getFilteredOptions(
        ancillary: Ancillary.PerParticipant,
        filters: List<AncillaryFilter>,
        participant: Participant
    ): List<AncillaryPerParticipantOption> {
        // Same chain as the per-booking overload, but the participant is passed to each criterion;
        // the duration criterion uses it to also drop options that participant cannot take.
        var options = ancillary.options

        // The when has one branch per filter type and no else, so a new AncillaryFilter subtype
        // needs a branch here and in the per-booking overload.
        filters
            .filter { it.isSelected }
            .forEach { filter ->
                val filteredOptions = when (filter) {
                    is AncillaryDurationFilter -> DurationFilterCriteria()
                        .getFilteredOptions(
                            options,
                            ancillaryFilter = filter,
                            participant = participant
                        )

                    is AncillarySportTypeFilter -> SportFilterCriteria()
                        .getFilteredOptions(
                            options,
                            ancillaryFilter = filter,
                            participant = participant
                        )

                    is AncillaryLessonLevelFilter -> LessonLevelFilterCriteria()
                        .getFilteredOptions(
                            options,
                            ancillaryFilter = filter,
                            participant = participant
                        )

                    is AncillaryMaterialCategoryFilter -> MaterialCategoryFilterCriteria()
                        .getFilteredOptions(
                            options,
                            ancillaryFilter = filter,
                            participant = participant
                        )
                }
                options = filteredOptions
            }

        return options
    }
}
