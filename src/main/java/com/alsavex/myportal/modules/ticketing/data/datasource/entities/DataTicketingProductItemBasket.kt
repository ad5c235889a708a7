/*
 * Holds one basket line: a product id and its quantity.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingProductItemBasket(
    val productId:String,
    val amount:Int
)
