/*
 * Pairs a product id with a quantity, with no range check on either value.
 */
package com.alsavex.myportal.modules.ticketing.domain.entities

data class TicketingProductItemBasket(

    val productId: String,

    val quantity: Int
)
