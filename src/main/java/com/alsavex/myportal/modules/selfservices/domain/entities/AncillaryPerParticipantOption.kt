/*
 * Describes an ancillary option offered per participant. It keeps the participants it may be
 * offered to (participantIds) apart from those who chose it (selectedParticipants). Pricing is
 * either absolute per participant or one shared percentage.
 */
package com.alsavex.myportal.modules.selfservices.domain.entities

import java.util.Date

data class AncillaryPerParticipantOption(
    val optionId: String,
    val optionCode: String,
    val name: String?,
    private val pricePercentage: Double?,
    private val priceType: PriceType?,
    val startDate: Date?,
    val endDate: Date?,
    val selectedParticipants: List<Long>,
    private val participantIds: List<Long>,
    private val price: Price?,
    private val pricePerParticipants: List<AncillaryPerParticipantOptionPrice>,
    val unitWeight: Int? = null,
    val duration: Int?,
    val sportType: SportType? = null,
    val materialCategory: MaterialCategory? = null,
    val lessonLevel: LessonLevel? = null,
) {
    /**
     * The result type depends on priceType: a Price for ABSOLUTE, the Double percentage for
     * PERCENTAGE, and null when priceType is null, so callers must check the runtime type.
     */
    fun getParticipantPriceOrPercentage(participantId: Long): Any? {
        when (priceType) {
            PriceType.ABSOLUTE -> return price(participantId)
            PriceType.PERCENTAGE -> return pricePercentage
            else -> return null
        }
    }

    fun selected(participantId: Long): Boolean {
        return selectedParticipants.contains(participantId)
    }

    fun selected(): Boolean {
        return selectedParticipants.isNotEmpty()
    }

    fun numOfParticipants(): Int {
        return selectedParticipants.size
    }

    fun enabled(participantId: Long): Boolean {
        return participantIds.contains(participantId)
    }

    fun enabled(): Boolean {
        return participantIds.isNotEmpty()
    }

    // Participant-specific price if one exists, otherwise the option's general price
    private fun price(participantId: Long): Price? {
        // The first group listing the participant wins. For example, groups (P1, [1,2]) and (P2,
        // [2]) give P1 for participant 2.
        return pricePerParticipants.find { it.participantIds.contains(participantId) }?.price ?: price
    }

    /**
     * Same check as enabled(participantId).
     */
    fun availableForParticipant(participantId: Long): Boolean {
        return participantIds.contains(participantId)
    }

}
