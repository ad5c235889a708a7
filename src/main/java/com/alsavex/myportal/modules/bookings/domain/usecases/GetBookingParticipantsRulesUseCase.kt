/*
 * Loads the rules that apply to one participant of a booking and turns each data-layer rule into a
 * domain ParticipantRule. process passes the booking number and participant id to the bookings
 * data provider. An error comes back unchanged, while a success has its list mapped item by item
 * in the same order.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.ParticipantRule
import com.alsavex.myportal.modules.bookings.domain.mappers.DataParticipantRuleToParticipantRuleMapper
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetBookingParticipantsRulesUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<GetBookingParticipantsRulesUseCase.Params, List<ParticipantRule>>(dispatchers) {

    override val name: String = "GetBookingParticipantsRulesUseCase"

    data class Params(
        val bookingNumber: Long,
        val participantId: Long
    )

    override suspend fun process(params: Params): Result<List<ParticipantRule>> {
        return when (val res = bookingsDataProvider.getBookingParticipantRules(params.bookingNumber, params.participantId)) {
            is Result.Error -> res
            is Result.Success -> Result.Success(res.data.map(DataParticipantRuleToParticipantRuleMapper()::map))
        }
    }

}
