/*
 * Builds a domain booking draft from a data draft. It copies ids, dates and flags, maps the four
 * optional prices and the participants, and keeps only the ancillaries that the supplied
 * configuration enables and supports. Null prices stay null, and null participant or ancillary
 * collections become empty lists.
 */
package com.alsavex.myportal.modules.selfservices.domain.mappers

import com.alsavex.myportal.modules.selfservices.configurations.LocalSelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurationsAdapter.AvailableAncillary
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurationsAdapter.AvailableAncillaryLevel
import com.alsavex.myportal.modules.selfservices.data.entities.DataAncillaryLevel
import com.alsavex.myportal.modules.selfservices.data.entities.DataBookingDraft
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.welriria.core.classes.Mapper

/**
 * These configuration entries are matched against the draft's ancillaries by groupCode. Only
 * entries with enabled set are considered, and the first match in list order wins when several
 * share a groupCode.
 */
class DataBookingDraftToFilteredBookingDraftMapper(
    val configAvailableAncillaries: List<AvailableAncillary>,
) : Mapper<DataBookingDraft, BookingDraft>() {
    override fun map(value: DataBookingDraft): BookingDraft {
        val dataPriceToPriceMapper = DataPriceToPriceMapper()
        val dataParticipantToParticipantMapper = DataParticipantToParticipantMapper()
        return BookingDraft(
            bookingDraftId = value.bookingDraftId,
            bookingNumber = value.bookingNumber,
            publicationCode = value.publicationCode,
            dueDatePayment = value.dueDatePayment,
            hasMandatoryPayment = value.hasMandatoryPayment,
            averagePrice = value.averagePrice?.let { dataPriceToPriceMapper.map(it) },
            totalPrice = value.totalPrice?.let { dataPriceToPriceMapper.map(it) },
            paidAmount = value.paidAmount?.let { dataPriceToPriceMapper.map(it) },
            downPaymentAmount = value.downPaymentAmount?.let { dataPriceToPriceMapper.map(it) },
            participants = value.participants?.let { dataParticipantToParticipantMapper.map(it) }
                .orEmpty(),
            ancillaries = value.availableAncillaries?.mapNotNull { ancillaryCandidate ->
                val availableAncillary =
                    configAvailableAncillaries.find { it.groupCode == ancillaryCandidate.groupCode && it.enabled }
                // Inside run, level and customService refer to the matched configuration entry,
                // not to the candidate. A candidate with no enabled matching entry yields null
                // here, and mapNotNull drops it.
                availableAncillary?.run {
                    // A matched entry is still skipped if it has no level, or if a new
                    // LocalSelfServiceConfigurations instance reports its customService as
                    // unsupported.
                    if (level == null || !LocalSelfServiceConfigurations().isSupportedCustomService(
                            customService
                        )
                    ) {
                        return@mapNotNull null
                    }
                    // Each kept candidate is mapped with the draft's rules, its selected options
                    // (null becomes empty) and its ids. The candidate is first copied with the
                    // configured level, so one matched to a PER_BOOKING entry is mapped as
                    // DataAncillaryLevel.PER_BOOKING whatever level the data carried.
                    DataAncillaryToAncillaryMapper(
                        ancillaryRules = value.ancillaryRules.orEmpty(),
                        selectedAncillaryOptions = value.selectedAncillaryOptions.orEmpty(),
                        configAvailableAncillary = this,
                        bookingDraftId = value.bookingDraftId,
                        bookingNumber = value.bookingNumber,
                    ).map(
                        ancillaryCandidate.copy(
                            level = when (level) {
                                AvailableAncillaryLevel.PER_PARTICIPANT -> DataAncillaryLevel.PER_PARTICIPANT
                                AvailableAncillaryLevel.PER_BOOKING -> DataAncillaryLevel.PER_BOOKING
                            }
                        )
                    )
                }
            }.orEmpty(),
            ttl = value.ttl,
            requestTime = value.requestTime,
        )
    }
}
