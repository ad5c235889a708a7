/*
 * Models a selectable filter keyed by a sport type, in per-participant and per-booking variants.
 * The variants are immutable data classes, so toggling selection yields a copy. sameValue compares
 * filters by sport type alone.
 */
package com.alsavex.myportal.modules.selfservices.presentation.entities

import com.alsavex.myportal.modules.selfservices.domain.entities.SportType

sealed class AncillarySportTypeFilter(open val sportType: SportType, override val ancillaryGroupCode: String, override val isSelected: Boolean):
    AncillaryFilter(ancillaryGroupCode = ancillaryGroupCode, isSelected = isSelected) {

    override fun sameValue(ancillaryFilter: AncillaryFilter): Boolean {
        // The argument must be an AncillarySportTypeFilter, or the cast throws ClassCastException.
        // Group code, selection and participant id are ignored.
        return sportType == (ancillaryFilter as AncillarySportTypeFilter).sportType
    }

    data class PerParticipant(
        override val sportType: SportType,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
        override val participantId: Long,
    ): AncillarySportTypeFilter(sportType, ancillaryGroupCode, isSelected), AncillaryFilterType.PerParticipant {
        /**
         * Narrows the return type to AncillarySportTypeFilter, so callers keep the sport type
         * without casting.
         */
        override fun setSelected(isSelected: Boolean): AncillarySportTypeFilter {
            return copy(isSelected = isSelected)
        }
    }

    data class PerBooking(
        override val sportType: SportType,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
    ) : AncillarySportTypeFilter(sportType, ancillaryGroupCode, isSelected), AncillaryFilterType.PerBooking {
        override fun setSelected(isSelected: Boolean): AncillarySportTypeFilter {
            return copy(isSelected = isSelected)
        }
    }

}
