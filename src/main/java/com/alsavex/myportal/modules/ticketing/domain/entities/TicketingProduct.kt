/*
 * Describes a product by id, optional name, price, integer amount and one of four status values.
 */
package com.alsavex.myportal.modules.ticketing.domain.entities

data class TicketingProduct(

    val id: String,

    val name: String?,

    val price: TicketingPrice,

    val amount: Int,

    val status: Status
) {
    enum class Status { AVAILABLE, SOLD_OUT, ALL_RESERVED, UNKNOWN }
}
