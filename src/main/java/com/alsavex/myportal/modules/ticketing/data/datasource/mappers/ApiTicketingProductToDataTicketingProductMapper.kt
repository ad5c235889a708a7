/*
 * Converts an API product into the data product. Its free-text status becomes the Status enum, its
 * price goes through the price mapper, and id, name and amount are copied unchanged.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.mappers

import com.alsavex.myportal.modules.ticketing.data.datasource.api.entities.ApiTicketingProduct
import com.alsavex.myportal.modules.ticketing.data.datasource.entities.DataTicketingProduct
import com.welriria.core.classes.Mapper

class ApiTicketingProductToDataTicketingProductMapper:Mapper<ApiTicketingProduct, DataTicketingProduct>(){
    override fun map(value: ApiTicketingProduct): DataTicketingProduct {
        val priceMapper = ApiPriceToDataTicketingPriceMapper()

        // Matching ignores case, so "sold_out" becomes SOLD_OUT. Any other text, such as "PENDING"
        // or an empty string, falls through to UNKNOWN.
        val status = when {
            value.status.equals(DataTicketingProduct.Status.ALL_RESERVED.identifier, ignoreCase = true) -> DataTicketingProduct.Status.ALL_RESERVED
            value.status.equals(DataTicketingProduct.Status.SOLD_OUT.identifier, ignoreCase = true) -> DataTicketingProduct.Status.SOLD_OUT
            value.status.equals(DataTicketingProduct.Status.AVAILABLE.identifier, ignoreCase = true) -> DataTicketingProduct.Status.AVAILABLE
            else -> DataTicketingProduct.Status.UNKNOWN
        }

        // price is passed straight to the price mapper with no null handling.
        return DataTicketingProduct(
            id = value.id,
            name = value.name,
            amount = value.amount,
            status = status,
            price = priceMapper.map(value.price)
        )
    }
}
