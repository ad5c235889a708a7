/*
 * Swaps one per-booking ancillary option on a booking draft for another and returns the updated
 * draft, filtered to the ancillaries configured for the given publication. process first builds a
 * filtering mapper from the configuration. It then sends a single SWAP request to the data
 * provider that carries both the new and the old option. Only a successful response is mapped; an
 * error result is passed back as it is.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequest
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOldAncillary
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOperationType
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.mappers.DataBookingDraftToFilteredBookingDraftMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.utils.DateUtils

class SwapBookingAncillaryToBookingDraftUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    private val selfServiceConfigurations: SelfServiceConfigurations,
    dispatchers: DispatcherProvider
) : UseCase<SwapBookingAncillaryToBookingDraftUseCase.Params, BookingDraft>(dispatchers) {
    override val name: String
        get() = "SwapBookingAncillaryToBookingDraftUseCase"

    override suspend fun process(params: Params): Result<BookingDraft> {
        // The mapper is built fresh on each call from the publication's available ancillaries, so
        // the draft returned reflects the configuration at the time of the swap.
        val mapper = DataBookingDraftToFilteredBookingDraftMapper(
            selfServiceConfigurations.getAncillariesAvailableAncillaries(params.publicationCode)
        )
        // The request is stamped with today's date, and the new option's participant ids and dates
        // are copied unchanged from the option. The old option's id, participants and dates go
        // into the nested old-ancillary part of the same request, so both sides of the swap travel
        // in one call.
        return when(val result = selfServiceDataProvider.setBookingDraftAncillary(
            params.bookingDraftId,
            DataSetAncillaryRequest(
                DateUtils.today,
                DataSetAncillaryRequestOperationType.SWAP,
                params.newAncillaryOption.optionId,
                params.newAncillaryOption.participantIds,
                params.newAncillaryOption.startDate,
                params.newAncillaryOption.endDate,
                1,
                DataSetAncillaryRequestOldAncillary(
                    optionId = params.oldAncillaryOption.optionId,
                    participantIds = params.oldAncillaryOption.participantIds,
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
     * Both options are per-booking options, so each keeps its own participant list. That list is
     * not overridden here.
     */
    data class Params(
        val bookingDraftId: String,
        val publicationCode: String,
        val newAncillaryOption: AncillaryPerBookingOption,
        val oldAncillaryOption: AncillaryPerBookingOption,
    )
}
