/*
 * Holds one event ticket: a scan code and an optional product name.
 */
package com.alsavex.myportal.modules.ticketing.domain.entities

data class TicketingEventTicket(

    val scanCode: String,

    val productName: String?
)
