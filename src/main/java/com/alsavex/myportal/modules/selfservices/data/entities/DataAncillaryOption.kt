/*
 * Describes one ancillary option in which only optionId and optionCode are required and every
 * other field defaults to null. A price can come as a single booking price, as a list of
 * participant prices, or as a percentage value.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

import java.util.Date

data class DataAncillaryOption(
    val optionId: String,
    val optionCode: String,
    val name: String? = null,
    val pricePerBooking: DataPrice? = null,
    val pricesPerParticipants: List<DataAncillaryOptionPrice>? = null,
    val pricePercentage: Double? = null,
    val priceType: DataPriceType? = null,
    val assignableToParticipants: List<Long>? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val unitWeight: Int? = null,
    val duration: Int? = null,
    val materialCategory: DataMaterialCategory? = null,
    val sportType: DataSportType? = null,
    val lessonLevel: DataLessonLevel? = null
)
