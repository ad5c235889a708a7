/*
 * Pairs one event with its list of tickets in data-layer types.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingEventAndTickets(
  val event: DataTicketingEvent,
  val tickets: List<DataTicketingEventTicket>
)
