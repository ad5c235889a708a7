package com.alsavex.myportal.modules.ticketing.domain.entities

/**
 * A booked event with the tickets bought for it.
 */
data class TicketingEventAndTickets(

    val event: TicketingEvent,

    val tickets: List<TicketingEventTicket>
)
