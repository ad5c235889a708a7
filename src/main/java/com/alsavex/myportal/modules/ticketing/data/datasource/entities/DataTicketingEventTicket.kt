/*
 * Holds one event ticket: its required scan code and optional product name.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.entities

data class DataTicketingEventTicket(
    val scanCode: String,
    val productName:String?
)
