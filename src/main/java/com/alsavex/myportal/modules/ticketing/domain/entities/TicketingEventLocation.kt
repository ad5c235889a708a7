package com.alsavex.myportal.modules.ticketing.domain.entities

/**
 * Where an event takes place; name and address may each be null.
 */
data class TicketingEventLocation(

    val name: String?,

    val address: String?
)
