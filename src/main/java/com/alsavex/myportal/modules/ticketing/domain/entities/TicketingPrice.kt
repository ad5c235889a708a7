/*
 * Holds a price as a Double amount plus an optional symbol and code.
 */
package com.alsavex.myportal.modules.ticketing.domain.entities

data class TicketingPrice(

    val amount: Double,

    val symbol: String?,

    val code: String?
)
