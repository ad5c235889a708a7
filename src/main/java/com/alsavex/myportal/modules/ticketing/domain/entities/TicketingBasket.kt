package com.alsavex.myportal.modules.ticketing.domain.entities

/**
 * The tickets reserved in one session; the total price is absent while the basket is empty.
 */
data class TicketingBasket(

    val sessionId: String?,

    val totalPrice: TicketingPrice? = null,

    val status: String? = null,

    val items: List<TicketingProductItemBasket> = emptyList()
)

/**
 * True when there is a basket holding at least one ticket.
 */
fun TicketingBasket?.isNotEmpty(): Boolean = this != null && items.isNotEmpty()
