/*
 * Fetches the booked tickets for a publication code and email from the ticketing data provider and
 * maps them from the data-layer model to domain entities. Each event is mapped with one mapper and
 * its ticket list with another, and the pair becomes a TicketingEventAndTickets. Results keep the
 * provider's order, and errors pass through untouched.
 */
package com.alsavex.myportal.modules.ticketing.domain.usecases

import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventAndTickets
import com.alsavex.myportal.modules.ticketing.domain.mappers.DataTicketingEventTicketToTicketingEventTicketMapper
import com.alsavex.myportal.modules.ticketing.domain.mappers.DataTicketingEventToTicketingEventMapper
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetBookedTicketsUseCase(
    private val ticketingDataProvider: TicketingDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<GetBookedTicketsUseCase.Params, List<TicketingEventAndTickets>>(dispatchers) {
    override val name: String = "GetBookedTicketsUseCase"

    data class Params(
        val publicationCode: String,
        val email: String,
    )

    override suspend fun process(params: Params): Result<List<TicketingEventAndTickets>> =
        ticketingDataProvider.getBookedTickets(params.publicationCode, params.email)
            .let {
                /**
                 * Result.Error is returned without mapping, keeping the provider's error.
                 */
                when (it) {
                    is Result.Success -> {
                        // Both mappers are created only on success and shared by every entry in
                        // the list.
                        val ticketingEventToTicketingEventMapper = DataTicketingEventToTicketingEventMapper()
                        val ticketingEventTicketToTicketingEventTicketMapper =
                            DataTicketingEventTicketToTicketingEventTicketMapper()
                        // The ticket mapper returns a nullable list; the !! throws a
                        // NullPointerException from process if it yields null for any entry,
                        // instead of producing a Result.Error.
                        Result.Success(
                            it.data.map { ticketingEventAndTickets ->
                                TicketingEventAndTickets(
                                    ticketingEventToTicketingEventMapper.map(ticketingEventAndTickets.event),
                                    ticketingEventTicketToTicketingEventTicketMapper.map(
                                        ticketingEventAndTickets.tickets
                                    )!!
                                )
                            }
                        )
                    }

                    is Result.Error -> it
                }
            }
}
