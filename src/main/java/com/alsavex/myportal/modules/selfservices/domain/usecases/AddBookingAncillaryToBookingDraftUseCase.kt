/*
 * Adds a per-booking ancillary option to an existing booking draft through SelfServiceDataProvider
 * and returns the updated draft as a domain BookingDraft. The process step first reads the
 * ancillaries configured for the params' publication code and builds a
 * DataBookingDraftToFilteredBookingDraftMapper from them. It then sends one ADD request dated
 * today and passes a successful data response through that mapper. An error result from the
 * provider is returned unchanged.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequest
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOperationType
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerBookingOption
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.mappers.DataBookingDraftToFilteredBookingDraftMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.utils.DateUtils

/**
 * Use case to add booking ancillary to a booking draft
 */
class AddBookingAncillaryToBookingDraftUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    private val selfServiceConfigurations: SelfServiceConfigurations,
    dispatchers: DispatcherProvider
) : UseCase<AddBookingAncillaryToBookingDraftUseCase.Params, BookingDraft>(dispatchers) {

    override val name: String = "AddBookingAncillaryToBookingDraftUseCase"

    override suspend fun process(params: Params): Result<BookingDraft> {

        // The configured ancillaries depend only on publicationCode and not on the draft, so every
        // draft of the same publication gives the mapper the same input.
        val availableAncillaries = selfServiceConfigurations
            .getAncillariesAvailableAncillaries(params.publicationCode)

        val resultMapper = DataBookingDraftToFilteredBookingDraftMapper(availableAncillaries)

        // The request always asks for quantity 1 of the option and carries no old ancillary.
        // Participants, start date and end date are copied from the option as given, so an option
        // with several participantIds adds the ancillary for all of them in a single call.
        val result = selfServiceDataProvider.setBookingDraftAncillary(
            bookingDraftId = params.bookingDraftId,
            setAncillaryRequest = DataSetAncillaryRequest(
                date = DateUtils.today,
                operationType = DataSetAncillaryRequestOperationType.ADD,
                optionId = params.ancillaryOption.optionId,
                participantIds = params.ancillaryOption.participantIds,
                startDate = params.ancillaryOption.startDate,
                endDate = params.ancillaryOption.endDate,
                quantity = 1,
                oldAncillary = null
            )
        )

        // An error keeps its original type and exception. On success the provider's draft goes
        // through the mapper, and the result is wrapped by toSuccessOrNotFoundResult, so the
        // caller receives the mapped BookingDraft and never the raw data entity.
        return when (result) {
            is Result.Error -> result
            is Result.Success -> result.data.let { resultMapper.map(it) }.toSuccessOrNotFoundResult()
        }
    }

    /**
     * Parameters class for this use case.
     * @property bookingDraftId String id of the booking draft
     * @property publicationCode String publication code
     * @property ancillaryOption AncillaryPerBookingOption the ancillary option to attach to the booking
     */
    data class Params(
        val bookingDraftId: String,
        val publicationCode: String,
        val ancillaryOption: AncillaryPerBookingOption
    )
}
