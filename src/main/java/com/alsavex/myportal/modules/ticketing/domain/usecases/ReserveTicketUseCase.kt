/*
 * Changes a ticketing basket through the data provider and turns the returned data basket into the
 * domain TicketingBasket. The process method makes a single modifyBasket call, passes an error
 * straight through and maps only a successful result.
 */
package com.alsavex.myportal.modules.ticketing.domain.usecases

import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingBasket
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingOperation
import com.alsavex.myportal.modules.ticketing.domain.mappers.DataTicketingBasketToTicketingBasket
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

/**
 * The data provider is kept for process, while the dispatcher provider is only handed on to the
 * UseCase base class.
 */
class ReserveTicketUseCase(
    private val ticketingDataProvider: TicketingDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<ReserveTicketUseCase.Params, TicketingBasket>(dispatchers = dispatchers) {

    override val name: String = "GetTicketingEventsUseCase"

    /**
     * The operation is sent as its toString() text, so the provider receives whatever string
     * TicketingOperation yields for that value.
     */
    override suspend fun process(params: Params): Result<TicketingBasket> {
        // An Error from modifyBasket is returned unchanged, with no mapping attempted.
        return when (
            val modifyBasketResult = ticketingDataProvider.modifyBasket(
                sessionId = params.sessionId,
                productId = params.productId,
                publicationCode = params.publicationCode,
                operation = params.operation.toString()
            )
        ) {
            is Result.Error -> return modifyBasketResult
            is Result.Success -> modifyBasketResult.data.let {
                // A new mapper is created on each call, and its output goes through
                // toSuccessOrNotFoundResult to become the returned Result.
                DataTicketingBasketToTicketingBasket().map(it).toSuccessOrNotFoundResult()

            }
        }
    }

    /**
     * sessionId may be null and is passed to modifyBasket unchanged.
     */
    data class Params(
        val sessionId: String?,
        val productId: String,
        val publicationCode: String,
        val operation: TicketingOperation
    )
}
