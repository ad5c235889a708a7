/*
 * Looks up one booked event and its tickets by reusing GetBookedTicketsUseCase. It fetches every
 * booking for the publication code and email, then picks the entry whose event id matches, so each
 * lookup costs a full list fetch.
 */
package com.alsavex.myportal.modules.ticketing.domain.usecases

import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEventAndTickets
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetBookedTicketsDetailUseCase(
    private val getBookedTicketsUseCase: GetBookedTicketsUseCase,
    dispatchers: DispatcherProvider,
) : UseCase<GetBookedTicketsDetailUseCase.Params, TicketingEventAndTickets>(dispatchers) {
    override val name: String = "GetBookedTicketsDetailUseCase"

    data class Params(
        val publicationCode: String,
        val eventId: String,
        val email: String,
    )

    override suspend fun process(params: Params): Result<TicketingEventAndTickets> =
        getBookedTicketsUseCase
            .execute(GetBookedTicketsUseCase.Params(params.publicationCode, params.email))
            .let {
                // An error from the list fetch is returned as is; only a success is searched.
                when (it) {
                    is Result.Success -> {
                        // find returns the first match or null, so duplicate ids resolve to the
                        // earliest entry; for ids "a","b" and eventId "b" the second entry is
                        // used, while no match leaves null for toSuccessOrNotFoundResult.
                        it.data.find { it.event.id == params.eventId }.toSuccessOrNotFoundResult()
                    }

                    is Result.Error -> it
                }
            }
}
