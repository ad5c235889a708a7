/*
 * Builds the domain per-participant option from a data option, using the group code, rules and
 * selections fixed at construction. Unlike the per-booking mapper, it keeps which participants
 * were selected and carries per-participant prices, and it sets no enabled flag. Assignable
 * participants are the option's list minus those excluded by the first rule for its option id.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryOption
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryRule
import com.alsavex.myportal.modules.selfservices.data.entities.DataSelectedAncillaryOption
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.welriria.core.classes.Mapper

class DataAncillaryOptionToPerParticipantAncillaryOptionMapper(
    private val groupCode: String,
    private val ancillaryRules: List<DataAncillaryRule>,
    private val selectedAncillaryOptions: List<DataSelectedAncillaryOption>
) : Mapper<DataAncillaryOption, AncillaryPerParticipantOption>() {
    override fun map(value: DataAncillaryOption): AncillaryPerParticipantOption {
        val priceMapper = DataPriceToPriceMapper()
        val priceTypeMapper = DataPriceTypeToPriceTypeMapper()
        val ancillaryPriceMapper = DataAncillaryOptionPriceToAncillaryOptionPriceMapper()
        val sportTypeMapper = DataSportTypeToSportTypeMapper()
        val materialCategoryMapper = DataMaterialCategoryToMaterialCategoryMapper()
        val lessonLevelMapper = DataLessonLevelMapperToLessonLevelMapper()

        // find returns the first selection that matches both group and option code, so with
        // duplicates only the first one's participants count.
        val selectedOption = selectedAncillaryOptions.find { it.groupCode == groupCode && it.optionCode == value.optionCode }
        // No matching selection, or a selection without participant ids, gives an empty list.
        val selectedParticipants = selectedOption?.participantIds.orEmpty()
        val notAssignableParticipantIds = ancillaryRules.firstOrNull { rule ->
            rule.optionId == value.optionId
        }?.participantIdsNotAssignable.orEmpty().toSet()
        // A null list becomes an empty participantIds below. Excluded ids are not removed from
        // selectedParticipants, so that list may still contain them.
        val assignableParticipants = value.assignableToParticipants?.minus(notAssignableParticipantIds)

        // The booking-level price from pricePerBooking is also kept here, next to the
        // per-participant prices.
        return AncillaryPerParticipantOption(
            optionId = value.optionId,
            optionCode = value.optionCode,
            name = value.name,
            pricePercentage = value.pricePercentage,
            priceType = value.priceType?.let { priceTypeMapper.map(it) },
            startDate = value.startDate,
            endDate = value.endDate,
            selectedParticipants = selectedParticipants,
            participantIds = assignableParticipants.orEmpty(),
            price = value.pricePerBooking?.let { priceMapper.map(it) },
            pricePerParticipants = value.pricesPerParticipants?.let { ancillaryPriceMapper.map(it) }.orEmpty(),
            unitWeight = value.unitWeight,
            duration = value.duration,
            sportType = value.sportType?.let { sportTypeMapper.map(it) },
            materialCategory = value.materialCategory?.let { materialCategoryMapper.map(it) },
            lessonLevel = value.lessonLevel?.let { lessonLevelMapper.map(it) }
        )
    }
}
