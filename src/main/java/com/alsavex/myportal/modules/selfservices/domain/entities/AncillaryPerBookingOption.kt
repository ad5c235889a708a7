/*
 * Holds one ancillary option of a booking with its selection state, dates, participants and
 * optional sport details, and keeps its price fields private behind one accessor.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

import java.util.Date

data class AncillaryPerBookingOption(

    val optionId: String,
    val optionCode: String,
    val selected: Boolean,
    val enabled: Boolean,
    val name: String?,
    private val price: Price?,
    private val pricePercentage: Double?,
    private val priceType: PriceType?,
    val startDate: Date?,
    val endDate: Date?,
    val participantIds: List<Long>,
    val unitWeight:Int? = null,
    val duration: Int?,
    val sportType: SportType? = null,
    val materialCategory:MaterialCategory? = null,
    val lessonLevel:LessonLevel? = null
){

    /**
     * Returns the Price for ABSOLUTE, the percentage Double for PERCENTAGE, and null when
     * priceType is null or any other value, so callers must check the runtime type; for example,
     * PERCENTAGE with pricePercentage 10.0 yields 10.0.
     */
    fun getTotalPriceOrPercentage(): Any? = when(priceType){
        PriceType.ABSOLUTE -> price
        PriceType.PERCENTAGE -> pricePercentage
        else -> null
    }
}
