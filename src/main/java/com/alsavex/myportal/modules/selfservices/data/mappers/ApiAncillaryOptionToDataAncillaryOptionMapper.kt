/*
 * Builds a data ancillary option from its API form. It converts the nested prices and the price
 * type, clears duration, material and sport for a none service, and parses the material, sport and
 * lesson level strings into enums. The ancillary level given at construction decides the
 * per-booking price. For per-participant ancillaries that price is rebuilt from the participant
 * prices; otherwise the API booking price is kept.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiAncillaryOption
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryLevel
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryOption
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryOptionPrice
import com.alsavex.myportal.modules.selfservices.data.entities.DataLessonLevel
import com.alsavex.myportal.modules.selfservices.data.entities.DataMaterialCategory
import com.alsavex.myportal.modules.selfservices.data.entities.DataPrice
import com.alsavex.myportal.modules.selfservices.data.entities.DataSportType
import com.welriria.core.classes.Mapper

/**
 * ancillaryLevel is fixed per instance and applies to every option mapped. Only PER_PARTICIPANT
 * changes pricePerBooking; null or PER_BOOKING keep the API price.
 */
class ApiAncillaryOptionToDataAncillaryOptionMapper(
    private val ancillaryLevel: DataAncillaryLevel?,
) : Mapper<ApiAncillaryOption, DataAncillaryOption>() {

    override fun map(value: ApiAncillaryOption): DataAncillaryOption {
        val priceMapper = ApiPriceToDataPriceMapper()
        val ancillaryOptionPriceMapper = ApiAncillaryOptionPriceToDataAncillaryOptionPriceMapper()
        val priceTypeMapper = ApiPriceTypeToDataPriceTypeMapper()

        val bookingPrice = value.price?.let { priceMapper.map(it) }
        val pricesPerParticipant = value.prices?.let { ancillaryOptionPriceMapper.map(it) }
        val priceType = value.priceType?.let { priceTypeMapper.map(it) }

        // These vals have no initializer, so both branches below must assign all three before use.
        val duration: Int?
        val materialCategory: DataMaterialCategory?
        val sportType: DataSportType?

        if (value.isNoneService) {
            // A none service gets duration 0 rather than null, and material and sport are dropped
            // even if the API sent them.
            duration = 0
            materialCategory = null
            sportType = null
        } else {
            duration = value.duration
            // Unrecognised strings become UNKNOWN instead of failing; a missing value stays null.
            materialCategory = value.materialCategory?.let { getMaterialCategory(it) }
            sportType = value.sportType?.let { getSportType(it) }
        }

        return DataAncillaryOption(
            optionId = value.optionId,
            optionCode = value.optionCode,
            name = value.name,
            pricePerBooking = getBookingPrice(ancillaryLevel, bookingPrice, pricesPerParticipant),
            pricesPerParticipants = pricesPerParticipant,
            pricePercentage = value.pricePercentage,
            priceType = priceType,
            assignableToParticipants = value.assignableToParticipants,
            startDate = value.startDate,
            endDate = value.endDate,
            unitWeight = value.unitWeight,
            duration = duration,
            materialCategory = materialCategory,
            sportType = sportType,
            lessonLevel = value.lessonLevel?.let { getLessonLevel(it) },
        )
    }

    // For per-participant ancillaries the booking price is the sum of each price times its participant count
    private fun getBookingPrice(
        ancillaryLevel: DataAncillaryLevel?,
        pricePerBooking: DataPrice?,
        pricesPerParticipants: List<DataAncillaryOptionPrice>?,
    ): DataPrice? {
        // Example: price 20 for participants [1, 2] and 15 for [3] gives 20*2 + 15*1 = 55. A price
        // entry whose participantIds is null counts as zero participants.
        if (ancillaryLevel == DataAncillaryLevel.PER_PARTICIPANT) {
            val sumPerParticipants = pricesPerParticipants?.sumOf { it.price.amount * (it.participantIds?.count() ?: 0) }
            // A null participant price list skips the sum and keeps the API booking price.
            if (sumPerParticipants != null) {
                // The sum replaces only the amount, keeping the other price fields. With no API
                // booking price there is nothing to copy, so the result is null.
                return pricePerBooking?.copy(amount = sumPerParticipants)
            }
        }

        return pricePerBooking
    }

    /**
     * Matching is case-insensitive through lowercase(), as in the sport and lesson level parsers
     * below.
     */
    private fun getMaterialCategory(materialCategory: String) = when (materialCategory.lowercase()) {
        "bronze" -> DataMaterialCategory.BRONZE
        "silver" -> DataMaterialCategory.SILVER
        "gold" -> DataMaterialCategory.GOLD
        "none" -> DataMaterialCategory.NONE
        "diamond" -> DataMaterialCategory.DIAMOND
        else -> DataMaterialCategory.UNKNOWN
    }

    private fun getSportType(sportType: String) = when (sportType.lowercase()) {
        "snowboard" -> DataSportType.SNOWBOARD
        "ski" -> DataSportType.SKI
        "none" -> DataSportType.NONE
        else -> DataSportType.UNKNOWN
    }

    private fun getLessonLevel(lessonLevel: String) = when (lessonLevel.lowercase()) {
        "expert" -> DataLessonLevel.EXPERT
        "average" -> DataLessonLevel.AVERAGE
        "beginner" -> DataLessonLevel.BEGINNER
        else -> DataLessonLevel.UNKNOWN
    }
}
