/*
 * Converts a data-layer product into a domain product. Id, name and amount are copied, and the
 * price always goes through the price mapper. The data-layer status is translated case by case
 * into the domain status enum.
 */
package com.alsavex.myportal.modules.ticketing.domain.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingProduct
import com.alsavex.myportal.modules.ticketing.domain.entities.TicketingProduct
import com.welriria.core.classes.Mapper

internal class DataTicketingProductToTicketingProductMapper :
    Mapper<DataTicketingProduct, TicketingProduct>() {
    override fun map(value: DataTicketingProduct): TicketingProduct {
        // Created on each call; here price is passed without a null check, unlike the nullable
        // price and location in the basket and event mappers.
        val dataTicketingPriceToTicketingPriceMapper = DataTicketingPriceToTicketingPriceMapper()

        return with(value) {
            TicketingProduct(
                id = id,
                name = name,
                price = dataTicketingPriceToTicketingPriceMapper.map(value = price),
                amount = amount,
                status = when (status) {
                    DataTicketingProduct.Status.AVAILABLE -> TicketingProduct.Status.AVAILABLE
                    DataTicketingProduct.Status.SOLD_OUT -> TicketingProduct.Status.SOLD_OUT
                    DataTicketingProduct.Status.ALL_RESERVED -> TicketingProduct.Status.ALL_RESERVED
                    // An unknown data status maps to the domain UNKNOWN value instead of being
                    // dropped or raising an error.
                    DataTicketingProduct.Status.UNKNOWN -> TicketingProduct.Status.UNKNOWN
                }
            )
        }
    }
}
