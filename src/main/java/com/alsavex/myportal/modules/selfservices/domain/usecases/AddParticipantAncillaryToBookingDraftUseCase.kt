/*
 * Adds an ancillary option to one participant of a booking draft and returns the updated draft in
 * domain form. The configured ancillaries for the publication code feed a
 * DataBookingDraftToFilteredBookingDraftMapper. One ADD request dated today is then sent through
 * SelfServiceDataProvider.setBookingDraftAncillary, and only a successful response is mapped; a
 * provider error is returned as it is.
 */
package com.alsavex.myportal.modules.selfservices.domain.usecases

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequest
import com.alsavex.myportal.modules.selfservices.data.entities.DataSetAncillaryRequestOperationType
import com.alsavex.myportal.modules.selfservices.domain.entities.AncillaryPerParticipantOption
import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft
import com.alsavex.myportal.modules.selfservices.domain.mappers.DataBookingDraftToFilteredBookingDraftMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.utils.DateUtils

/**
 * Use case to add a participant ancillary to a booking draft
 */
class AddParticipantAncillaryToBookingDraftUseCase(
    private val selfServiceDataProvider: SelfServiceDataProvider,
    private val selfServiceConfigurations: SelfServiceConfigurations,
    dispatchers: DispatcherProvider
) : UseCase<AddParticipantAncillaryToBookingDraftUseCase.Params, BookingDraft>(dispatchers) {

    override val name: String = "AddParticipantAncillaryToBookingDraftUseCase"

    override suspend fun process(params: Params): Result<BookingDraft> {

        val availableAncillaries = selfServiceConfigurations
            .getAncillariesAvailableAncillaries(params.publicationCode)

        val resultMapper = DataBookingDraftToFilteredBookingDraftMapper(availableAncillaries)

        // participantIds is built from params.participantId alone, so the request targets exactly
        // one participant even though the request type takes a list. For example, participantId 42
        // becomes listOf(42). Start and end dates still come from the option, quantity is fixed at
        // 1, and oldAncillary stays null for this ADD operation.
        val dataResult = selfServiceDataProvider.setBookingDraftAncillary(
            bookingDraftId = params.bookingDraftId,
            setAncillaryRequest = DataSetAncillaryRequest(
                date = DateUtils.today,
                operationType = DataSetAncillaryRequestOperationType.ADD,
                optionId = params.ancillaryOption.optionId,
                participantIds = listOf(params.participantId),
                startDate = params.ancillaryOption.startDate,
                endDate = params.ancillaryOption.endDate,
                quantity = 1,
                oldAncillary = null
            )
        )

        // The handling matches the booking-level addition: errors pass through untouched, and a
        // success is mapped with the publication's configured ancillaries before
        // toSuccessOrNotFoundResult wraps it into the returned Result.
        return when (dataResult) {
            is Result.Error -> dataResult
            is Result.Success -> dataResult.data.let { resultMapper.map(it) }.toSuccessOrNotFoundResult()
        }
    }

    /**
     * Parameters class for this use case.
     * @property bookingDraftId String id of the booking draft
     * @property publicationCode String publication code
     * @property ancillaryOption AncillaryPerParticipantOption the ancillary option to attach to the participant
     * @property participantId Long id of the participant
     */
    data class Params(
        val bookingDraftId: String,
        val publicationCode: String,
        val ancillaryOption: AncillaryPerParticipantOption,
        val participantId: Long
    )
}
