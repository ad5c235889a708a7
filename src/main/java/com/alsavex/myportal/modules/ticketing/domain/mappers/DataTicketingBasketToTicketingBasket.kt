/*
 * Builds a domain basket from a data-layer basket. Session id and status are copied as they are,
 * the total price goes through the price mapper, and the item collection goes through the item
 * mapper.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingBasket
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingBasket
import com.welriria.core.classes.Mapper

internal class DataTicketingBasketToTicketingBasket :
    Mapper<DataTicketingBasket, TicketingBasket>() {
    /**
     * New price and item mappers are created on every call rather than kept as fields.
     */
    override fun map(dataTicketingBasket: DataTicketingBasket): TicketingBasket {
        val dataPriceMapper = DataTicketingPriceToTicketingPriceMapper()
        val productItemBasketMapper = DataTicketingProductItemBasketToTicketingProductItemBasket()

        return with(dataTicketingBasket) {
            TicketingBasket(
                sessionId = sessionId,
                totalPrice = totalPrice?.let(dataPriceMapper::map),
                status = status,
                items = productItemBasketMapper.map(items)
            )
        }
    }
}
