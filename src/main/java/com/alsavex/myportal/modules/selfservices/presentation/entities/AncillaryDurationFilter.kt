/*
 * Duration filter options in a per-booking and a per-participant variant. A selection change never
 * mutates an option; it returns a copy with the new isSelected. Two options hold the same value
 * when their durations are equal.
 */
package com.alsavex.myportal.modules.selfservices.presentation.entities

import androidx.compose.runtime.Immutable

sealed class AncillaryDurationFilter(
    open val duration: Int,
    override val ancillaryGroupCode: String,
    override val isSelected: Boolean,
) : AncillaryFilter(ancillaryGroupCode, isSelected) {

    /**
     * Compares only the duration, not the group code or participant. The cast throws unless the
     * argument is also a duration filter, which selectFilter ensures by matching classes first.
     */
    override fun sameValue(ancillaryFilter: AncillaryFilter): Boolean {
        ancillaryFilter as AncillaryDurationFilter
        return duration == ancillaryFilter.duration
    }

    @Immutable
    data class PerBooking(
        override val duration: Int,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
    ) : AncillaryDurationFilter(duration, ancillaryGroupCode, isSelected), AncillaryFilterType.PerBooking {

        override fun setSelected(isSelected: Boolean): AncillaryDurationFilter {
            return this.copy(isSelected = isSelected)
        }
    }

    @Immutable
    data class PerParticipant(
        override val duration: Int,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
        override val participantId: Long,
    ) : AncillaryDurationFilter(duration, ancillaryGroupCode, isSelected), AncillaryFilterType.PerParticipant {

        override fun setSelected(isSelected: Boolean): AncillaryDurationFilter {
            return this.copy(isSelected = isSelected)
        }
    }
}
