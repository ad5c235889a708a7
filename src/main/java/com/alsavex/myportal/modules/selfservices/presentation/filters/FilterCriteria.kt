package com.alsavex.myportal.modules.selfservices.presentation.filters

import com.alsavex.myportal.modules.selfservices.domain.entities.Ancillary
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.Participant
import com.alsavex.myportal.modules.selfservices.presentation.entities.AncillaryFilter

/**
 * Filter criteria for the given [AncillaryFilter]
 *
 * It's responsible for:
 * - computing the available [AncillaryFilter] for the ancillary options based on some criteria
 * - filtering the options based on the filter
 */
internal interface FilterCriteria<T : AncillaryFilter> {
    /**
     * Computes on-the-fly available filters for the given [ancillary] and [participants]
     */
    fun getFilters(
        ancillary: Ancillary,
        participants: List<Participant>
    ): List<AncillaryFilter>

    /**
     * Filter the per-booking options for the given [ancillaryFilter]
     */
    fun getFilteredOptions(
        options: List<AncillaryPerBookingOption>,
        ancillaryFilter: T
    ): List<AncillaryPerBookingOption>

    /**
     * Filter per-participant options for the given [ancillaryFilter] and [participant]
     */
    fun getFilteredOptions(
        options: List<AncillaryPerParticipantOption>,
        ancillaryFilter: T, participant: Participant
    ): List<AncillaryPerParticipantOption>
}
