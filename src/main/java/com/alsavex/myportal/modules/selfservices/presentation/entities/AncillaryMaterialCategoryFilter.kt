/*
 * Models a selectable filter keyed by a material category. It has a per-participant variant that
 * also carries a participant id and a per-booking variant that does not. Both variants are
 * immutable data classes, so setSelected returns a copy with the new flag and leaves the receiver
 * unchanged.
 */
package com.alsavex.myportal.modules.selfservices.presentation.entities

import com.alsavex.myportal.modules.selfservices.domain.entities.MaterialCategory

sealed class AncillaryMaterialCategoryFilter(open val materialCategory: MaterialCategory, override val ancillaryGroupCode: String, override val isSelected: Boolean):
    AncillaryFilter(ancillaryGroupCode = ancillaryGroupCode, isSelected = isSelected) {

    override fun sameValue(ancillaryFilter: AncillaryFilter): Boolean {
        // The argument must be an AncillaryMaterialCategoryFilter, or the cast throws
        // ClassCastException. Only the category is compared, so a PerParticipant and a PerBooking
        // with equal categories match, whatever their group code, selection or participant.
        return materialCategory == (ancillaryFilter as AncillaryMaterialCategoryFilter).materialCategory
    }

    data class PerParticipant(
        override val materialCategory: MaterialCategory,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
        override val participantId: Long,
    ): AncillaryMaterialCategoryFilter(materialCategory, ancillaryGroupCode, isSelected), AncillaryFilterType.PerParticipant {
        override fun setSelected(isSelected: Boolean): AncillaryFilter {
            return copy(isSelected = isSelected)
        }
    }

    data class PerBooking(
        override val materialCategory: MaterialCategory,
        override val ancillaryGroupCode: String,
        override val isSelected: Boolean,
    ) : AncillaryMaterialCategoryFilter(materialCategory, ancillaryGroupCode, isSelected),
        AncillaryFilterType.PerBooking {
        override fun setSelected(isSelected: Boolean): AncillaryFilter {
            return copy(isSelected = isSelected)
        }
    }

}
