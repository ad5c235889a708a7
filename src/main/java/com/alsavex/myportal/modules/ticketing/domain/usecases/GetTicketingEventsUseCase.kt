/*
 * Loads the ticketing events of one accommodation between two dates and maps them into
 * TicketingEvent entities. The four Params fields go to the provider's getEvents in the order they
 * are declared. A successful list passes through toSuccessOrNotFoundResult, and a provider error
 * comes back as it is.
 */
package com.alsavex.myportal.modules.ticketing.domain.usecases

import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.mappers.DataTicketingEventToTicketingEventMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import java.util.Date

class GetTicketingEventsUseCase(
    private val ticketingDataProvider: TicketingDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<GetTicketingEventsUseCase.Params, List<TicketingEvent>>(dispatchers) {

    override val name: String = "GetTicketingEventsUseCase"

    data class Params(
        val accommodationId: Long,
        val publicationCode: String,
        val startDate: Date,
        val endDate: Date
    )

    override suspend fun process(params: Params): Result<List<TicketingEvent>> {
        val mapper = DataTicketingEventToTicketingEventMapper()
        val response = ticketingDataProvider.getEvents(params.accommodationId, params.publicationCode, params.startDate, params.endDate)
        /**
         * Only the Success branch does any mapping, so the Error branch returns the provider's own
         * result object.
         */
        return when(response) {
            is Result.Success -> mapper.map(response.data).toSuccessOrNotFoundResult()
            is Result.Error -> response
        }
    }
}
