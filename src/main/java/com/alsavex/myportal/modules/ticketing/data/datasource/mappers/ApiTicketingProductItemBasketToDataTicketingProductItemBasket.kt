/*
 * Converts one API basket line into a data basket line; the basket mapper uses it for its items.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingProductItemBasket
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingProductItemBasket
import com.welriria.core.classes.Mapper

class ApiTicketingProductItemBasketToDataTicketingProductItemBasket: Mapper<ApiTicketingProductItemBasket, DataTicketingProductItemBasket>(){
    override fun map(apiTicketingProductItemBasket: ApiTicketingProductItemBasket): DataTicketingProductItemBasket{
        // Product id and amount are copied unchanged, so a zero or negative amount is not filtered
        // here.
        return DataTicketingProductItemBasket(
            productId = apiTicketingProductItemBasket.productId,
            amount = apiTicketingProductItemBasket.amount
        )
    }
}
