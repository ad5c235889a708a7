/*
 * Updates a booking participant's data in two steps. It first loads the participant rules for the
 * request's booking number and participant id. It then maps the domain request into a data-layer
 * request using those rules and the Editable edition type, and sends it to the bookings data
 * provider. On success it publishes ParticipantUpdated and returns Unit; an error from either step
 * is returned as it is.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.events.ParticipantUpdated
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.EditionType
import com.alsavex.myportal.modules.bookings.domain.entities.UpdateBookingParticipantRequest
import com.alsavex.myportal.modules.bookings.domain.mappers.UpdateBookingParticipantRequestToDataUpdateBookingParticipantRequestMapper
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus

class UpdateEditableBookingParticipantDataUseCase(
    private val getBookingParticipantsRulesUseCase: GetBookingParticipantsRulesUseCase,
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<UpdateEditableBookingParticipantDataUseCase.Params, Unit>(dispatchers) {

    override val name: String = "UpdateEditableBookingParticipantDataUseCase"

    data class Params(
        val updateBookingParticipantRequest: UpdateBookingParticipantRequest
    )

    override suspend fun process(params: Params): Result<Unit> {
        val bookingNumber = params.updateBookingParticipantRequest.bookingNumber
        val participantId = params.updateBookingParticipantRequest.participantId

        val updateResult = when (val bookingParticipantRules = getBookingParticipantsRulesUseCase.execute(
            GetBookingParticipantsRulesUseCase.Params(
                bookingNumber = bookingNumber,
                participantId = participantId
            )
        )) {
            is Result.Success -> {
                // Editable is the only edition type given to the mapper, so adding another type
                // here changes what the mapper receives.
                val editionTypes = listOf(
                    EditionType.Editable
                )

                val updateBookingParticipantRequest = UpdateBookingParticipantRequestToDataUpdateBookingParticipantRequestMapper(
                    editionTypes = editionTypes,
                    rules = bookingParticipantRules.data
                ).map(params.updateBookingParticipantRequest)

                bookingsDataProvider.updateBookingParticipant(updateBookingParticipantRequest)
            }
            is Result.Error -> bookingParticipantRules
        }

        return when (updateResult) {
            is Result.Success -> {
                // The event carries the participant id from the provider's response, not the id
                // from the request.
                EventBus.publish(ParticipantUpdated(updateResult.data.participantId))
                Result.Success(Unit)
            }
            is Result.Error -> updateResult
        }
    }
}
