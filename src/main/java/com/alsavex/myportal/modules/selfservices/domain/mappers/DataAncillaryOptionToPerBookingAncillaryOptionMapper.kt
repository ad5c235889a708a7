/*
 * Builds the domain per-booking option from a data option, combined with the group code, rules and
 * selections fixed at construction. The option counts as selected when a saved selection matches
 * both group and option code. Its participants are the option's assignable list minus those that
 * the first rule for its option id marks as not assignable. Nullable prices and enum-like fields
 * go through their own mappers only when present, otherwise they stay null.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryOption
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryRule
import com.alsavex.myportal.modules.selfservices.data.entities.DataSelectedAncillaryOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.welriria.core.classes.Mapper

class DataAncillaryOptionToPerBookingAncillaryOptionMapper(
    private val groupCode: String,
    private val ancillaryRules: List<DataAncillaryRule>,
    private val selectedAncillaryOptions: List<DataSelectedAncillaryOption>
) : Mapper<DataAncillaryOption, AncillaryPerBookingOption>() {
    override fun map(value: DataAncillaryOption): AncillaryPerBookingOption {
        val priceMapper = DataPriceToPriceMapper()
        val priceTypeMapper = DataPriceTypeToPriceTypeMapper()
        val sportTypeMapper = DataSportTypeToSportTypeMapper()
        val materialCategoryMapper = DataMaterialCategoryToMaterialCategoryMapper()
        val lessonLevelMapper = DataLessonLevelMapperToLessonLevelMapper()

        // At booking level only the presence of a matching selection matters; the participant ids
        // stored in that selection are ignored.
        val isSelected = selectedAncillaryOptions.any { it.groupCode == groupCode && it.optionCode == value.optionCode }
        // Only the first rule with a matching option id is used, and later duplicates are ignored.
        // With no match the set is empty, so nothing is removed.
        val notAssignableParticipantIds = ancillaryRules.firstOrNull { rule ->
            rule.optionId == value.optionId
        }?.participantIdsNotAssignable.orEmpty().toSet()
        // Stays null when the source gives no assignable list, which enabled reads as
        // false.
        val assignableParticipants = value.assignableToParticipants?.minus(notAssignableParticipantIds)
        // Example: assignable [p1, p2] with p2 excluded gives participantIds [p1] and enabled
        // true. Excluding both gives an empty list and enabled false.
        return AncillaryPerBookingOption(
            optionId = value.optionId,
            optionCode = value.optionCode,
            selected = isSelected,
            enabled = assignableParticipants.isNullOrEmpty().not(),
            name = value.name,
            price = value.pricePerBooking?.let { priceMapper.map(it) },
            pricePercentage = value.pricePercentage,
            priceType = value.priceType?.let { priceTypeMapper.map(it) },
            startDate = value.startDate,
            endDate = value.endDate,
            participantIds = assignableParticipants.orEmpty(),
            unitWeight = value.unitWeight,
            duration = value.duration,
            sportType = value.sportType?.let { sportTypeMapper.map(it) },
            materialCategory = value.materialCategory?.let { materialCategoryMapper.map(it) },
            lessonLevel = value.lessonLevel?.let { lessonLevelMapper.map(it) }
        )
    }
}
