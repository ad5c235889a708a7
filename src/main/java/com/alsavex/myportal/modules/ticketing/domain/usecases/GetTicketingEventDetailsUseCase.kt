/*
 * Loads one ticketing event's details from the data provider and turns them into domain entities.
 * process hands the provider's result to three mappers, one each for the event, its products and
 * its custom fields, which are built fresh on every call. It then sorts the products by name and
 * wraps all three in a Response through toSuccessOrNotFoundResult. A provider error is returned
 * unchanged, with no mapping done.
 */
package com.alsavex.myportal.modules.ticketing.domain.usecases

import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingCustomField
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingEvent
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingProduct
import com.alsavex.myportal.modules.ticketing.domain.mappers.DataTicketingCustomFieldToTicketingCustomFieldMapper
import com.alsavex.myportal.modules.ticketing.domain.mappers.DataTicketingEventToTicketingEventMapper
import com.alsavex.myportal.modules.ticketing.domain.mappers.DataTicketingProductToTicketingProductMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetTicketingEventDetailsUseCase(
    private val ticketingDataProvider: TicketingDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<GetTicketingEventDetailsUseCase.Params, GetTicketingEventDetailsUseCase.Response>(dispatchers) {

    override val name: String = "GetTicketingEventDetailsUseCase"

    data class Params(val eventId: String, val publicationCode: String)

    data class Response(
        val event: TicketingEvent,
        val products: List<TicketingProduct>,
        val customFields: List<TicketingCustomField>
    )

    override suspend fun process(params: Params): Result<Response> {
        /**
         * The provider takes publicationCode before eventId, the reverse of the order in Params,
         * so swapping these arguments would fetch the wrong event.
         */
        val response = ticketingDataProvider.getEventDetails(params.publicationCode, params.eventId)
        return when (response) {
            is Result.Success -> {
                val data = response.data
                val ticketingEventMapper = DataTicketingEventToTicketingEventMapper()
                val ticketingProductMapper = DataTicketingProductToTicketingProductMapper()
                val ticketingCustomFieldMapper = DataTicketingCustomFieldToTicketingCustomFieldMapper()
                val event = ticketingEventMapper.map(data.event)
                // The copy to a mutable list lets sortBy reorder the products in place.
                val products = ticketingProductMapper.map(data.products).toMutableList()
                val customFields = ticketingCustomFieldMapper.map(data.customFields)
                // A list of zero or one product is left as mapped, since there is nothing to
                // order.
                if (products.size > 1) {
                    // Kotlin's sortBy is stable and compares names by character code, so uppercase
                    // letters sort first. For example, "adult", "Child", "Adult" becomes "Adult",
                    // "Child", "adult".
                    products.sortBy { it.name }
                }
                Response(event, products, customFields).toSuccessOrNotFoundResult()
            }
            is Result.Error -> response
        }
    }
}
