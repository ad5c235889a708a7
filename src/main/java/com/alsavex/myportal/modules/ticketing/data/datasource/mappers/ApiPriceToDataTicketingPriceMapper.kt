/*
 * Converts an API price into the ticketing price model, flattening the optional currency into a
 * symbol and a code.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.bookings.data.datasource.api.entities.ApiPrice
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingPrice
import com.welriria.core.classes.Mapper

class ApiPriceToDataTicketingPriceMapper: Mapper<ApiPrice, DataTicketingPrice>() {
    /**
     * When currency is null, both code and symbol become null, while amount is still copied.
     */
    override fun map(value: ApiPrice): DataTicketingPrice = DataTicketingPrice(
        amount = value.amount,
        code = value.currency?.code,
        symbol = value.currency?.symbol,
    )
}
