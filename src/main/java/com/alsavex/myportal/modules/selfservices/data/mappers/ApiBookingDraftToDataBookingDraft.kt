/*
 * Builds a data booking draft from the API response. It runs the price, participant, ancillary
 * rule, selected ancillary and available ancillary mappers over the matching parts and leaves each
 * absent part null. The time passed at construction is stored on the draft next to its parsed ttl,
 * so an instance belongs to a single request.
 */
package com.alsavex.myportal.modules.selfservices.data.mappers

import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiBookingDraft
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraft
import com.welriria.core.classes.Mapper
import com.welriria.core.utils.DurationUtils
import java.time.LocalDateTime

class ApiBookingDraftToDataBookingDraft(
    private val requestTime: LocalDateTime,
) : Mapper<ApiBookingDraft, DataBookingDraft>() {

    override fun map(value: ApiBookingDraft): DataBookingDraft {
        val priceMapper = ApiPriceToDataPriceMapper()
        val participantMapper = ApiParticipantToDataParticipantMapper()
        val ancillaryRuleMapper = ApiAncillaryRuleToDataAncillaryRuleMapper()
        val selectedAncillaryMapper = ApiAncillaryToDataSelectedAncillaryMapper()
        val ancillaryMapper = ApiAncillaryToDataAncillaryMapper()

        return DataBookingDraft(
            bookingDraftId = value.bookingDraftId,
            bookingNumber = value.bookingNumber,
            publicationCode = value.publicationCode,
            dueDatePayment = value.dueDatePayment,
            hasMandatoryPayment = value.hasMandatoryPayment,
            averagePrice = value.priceEstimated?.averagePrice?.let { priceMapper.map(it) },
            totalPrice = value.priceEstimated?.totalPrice?.let { priceMapper.map(it) },
            paidAmount = value.paidAmount?.let { priceMapper.map(it) },
            downPaymentAmount = value.downPaymentAmount?.let { priceMapper.map(it) },
            participants = value.participants?.let { participantMapper.map(it) },
            ancillaryRules = value.ancillaryRules?.let { ancillaryRuleMapper.map(it) },
            selectedAncillaryOptions = value.selectedAncillaryOptions?.let { selectedAncillaryMapper.map(it) },
            availableAncillaries = value.availableAncillaries?.let { ancillaryMapper.map(it) },

            ttl = DurationUtils.parseSunweb(value.ttl),
            requestTime = requestTime,
        )
    }
}
