/*
 * Lesson level filter options in per-booking and per-participant variants, matching on
 * lessonLevel. Here setSelected returns the concrete variant type, so callers keep PerBooking or
 * PerParticipant without a cast.
 */
package com.alsavex.myportal.modules.selfservices.presentation.entities

import androidx.compose.runtime.Immutable
import com.alsavex.myportal.modules.selfservices.domain.entities.LessonLevel

sealed class AncillaryLessonLevelFilter(
    open val lessonLevel: LessonLevel,
    override val ancillaryGroupCode: String,
    override val isSelected: Boolean,
) : AncillaryFilter(ancillaryGroupCode, isSelected) {

    /**
     * Equality comes from LessonLevel's equals. The group code is not compared, so callers must
     * check the option group first.
     */
    override fun sameValue(ancillaryFilter: AncillaryFilter): Boolean {
        ancillaryFilter as AncillaryLessonLevelFilter
        return lessonLevel == ancillaryFilter.lessonLevel
    }

    @Immutable
    data class PerBooking(
        override val lessonLevel: LessonLevel,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
    ) : AncillaryLessonLevelFilter(lessonLevel, ancillaryGroupCode, isSelected), AncillaryFilterType.PerBooking {

        /**
         * Example: levels A (selected) and B (unselected) share group G; selecting B through
         * selectFilter yields A copied with false and B copied with true.
         */
        override fun setSelected(isSelected: Boolean): PerBooking {
            return this.copy(isSelected = isSelected)
        }
    }

    @Immutable
    data class PerParticipant(
        override val lessonLevel: LessonLevel,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
        override val participantId: Long,
    ) : AncillaryLessonLevelFilter(lessonLevel, ancillaryGroupCode, isSelected), AncillaryFilterType.PerParticipant {

        override fun setSelected(isSelected: Boolean): PerParticipant {
            return this.copy(isSelected = isSelected)
        }
    }
}
