/*
 * Copies a data-layer price into a domain price, field for field. The basket and product mappers
 * reuse it for their prices.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingPrice
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingPrice
import com.welriria.core.classes.Mapper

internal class DataTicketingPriceToTicketingPriceMapper :
    Mapper<DataTicketingPrice, TicketingPrice>() {
    /**
     * Amount, symbol and code pass through unchanged; no rounding or currency conversion happens
     * here.
     */
    override fun map(value: DataTicketingPrice) = with(value) {
        TicketingPrice(
            amount = amount,
            symbol = symbol,
            code = code
        )
    }

}
