/*
 * Converts an API basket into the data basket. It copies the session id and status, and hands the
 * total price and the line items to their own mappers.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingBasket
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingBasket
import com.welriria.core.classes.Mapper

class ApiTicketingBasketToDataTicketingBasket: Mapper<ApiTicketingBasket, DataTicketingBasket>(){
    override fun map(apiTicketingBasket: ApiTicketingBasket): DataTicketingBasket{
        // Both helper mappers are created anew on each call and keep no state between calls.
        val priceMapper = ApiPriceToDataTicketingPriceMapper()
        val itemMapper = ApiTicketingProductItemBasketToDataTicketingProductItemBasket()
        // totalPrice stays null when the API gives none. Items go to the item mapper without a
        // null check.
        return DataTicketingBasket(
            sessionId = apiTicketingBasket.sessionId,
            totalPrice = apiTicketingBasket.totalPrice?.let { priceMapper.map(it) },
            status = apiTicketingBasket.status,
            items = itemMapper.map(apiTicketingBasket.items)
        )
    }
}
