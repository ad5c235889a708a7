/*
 * A basket tied to one session. Its price and status may be absent, and its items default to an
 * empty list.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingBasket(
  val sessionId: String,
  val totalPrice: DataTicketingPrice? = null,
  val status: String? = null,
  val items: List<DataTicketingProductItemBasket> = emptyList()
)
