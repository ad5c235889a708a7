/*
 * Maps a single data-layer basket line to its domain form, keeping its product id and amount. The
 * basket mapper passes its item collection to this mapper.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingProductItemBasket
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingProductItemBasket
import com.welriria.core.classes.Mapper

internal class DataTicketingProductItemBasketToTicketingProductItemBasket :
    Mapper<DataTicketingProductItemBasket, TicketingProductItemBasket>() {
    override fun map(dataTicketingProductItemBasket: DataTicketingProductItemBasket) =
        with(dataTicketingProductItemBasket) {
            // The arguments are positional, so their order must match the constructor's
            // parameters: product id first, then amount.
            TicketingProductItemBasket(
                productId,
                amount
            )
        }
}
