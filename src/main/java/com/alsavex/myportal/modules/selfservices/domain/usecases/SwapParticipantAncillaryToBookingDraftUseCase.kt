/*
 * Swaps a per-participant ancillary option for one participant on a booking draft, and returns the
 * updated draft filtered to the ancillaries configured for the publication. The flow matches the
 * per-booking swap: build a filtering mapper, send one SWAP request holding the new and old
 * option, and then map only a successful response. The difference is that the participant set
 * always comes from Params.participantId, not from the options.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequest
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOldAncillary
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOperationType
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.mappers.DataBookingDraftToFilteredBookingDraftMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.utils.DateUtils

class SwapParticipantAncillaryToBookingDraftUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    private val selfServiceConfigurations: SelfServiceConfigurations,
    dispatchers: DispatcherProvider
) : UseCase<SwapParticipantAncillaryToBookingDraftUseCase.Params, BookingDraft>(dispatchers) {
    override val name: String
        get() = "SwapParticipantAncillaryToBookingDraftUseCase"

    override suspend fun process(params: Params): Result<BookingDraft> {
        // A new mapper is created on every call from the publication code's available ancillaries.
        // The draft is filtered only after the provider returns it.
        val mapper = DataBookingDraftToFilteredBookingDraftMapper(
            selfServiceConfigurations.getAncillariesAvailableAncillaries(params.publicationCode)
        )
        // Both the new and old participant lists are built as a single-element list from
        // params.participantId. With participantId 42, each side of the swap names only
        // participant 42, whatever participants the option objects would otherwise imply. Dates
        // and option ids still come from the respective options.
        return when(val result = selfServiceDataProvider.setBookingDraftAncillary(
            params.bookingDraftId,
            DataSetAncillaryRequest(
                DateUtils.today,
                DataSetAncillaryRequestOperationType.SWAP,
                params.newAncillaryOption.optionId,
                listOf(params.participantId),
                params.newAncillaryOption.startDate,
                params.newAncillaryOption.endDate,
                1,
                DataSetAncillaryRequestOldAncillary(
                    optionId = params.oldAncillaryOption.optionId,
                    participantIds = listOf(params.participantId),
                    startDate = params.oldAncillaryOption.startDate,
                    endDate = params.oldAncillaryOption.endDate,
                )
            )
        )){
            is Result.Success -> mapper.map(result.data).toSuccessOrNotFoundResult()
            is Result.Error -> result
        }
    }

    /**
     * participantId decides who the swap applies to. It must name the participant who currently
     * holds oldAncillaryOption, because the same id is sent for both the old and new sides.
     */
    data class Params(
        val bookingDraftId: String,
        val publicationCode: String,
        val newAncillaryOption: AncillaryPerParticipantOption,
        val oldAncillaryOption: AncillaryPerParticipantOption,
        val participantId: Long,
    )
}
