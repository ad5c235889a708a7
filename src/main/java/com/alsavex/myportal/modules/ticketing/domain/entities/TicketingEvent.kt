package com.alsavex.myportal.modules.ticketing.domain.entities

import java.util.Date

/**
 * An event tickets can be bought for; image, description and location may be null.
 */
data class TicketingEvent(

    val id: String,

    val name: String,

    val imageUrl: String?,

    val startDate: Date,

    val endDate: Date,

    val description: String?,

    val location: TicketingEventLocation?
)
