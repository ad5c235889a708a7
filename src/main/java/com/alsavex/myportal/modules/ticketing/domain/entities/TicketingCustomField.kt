package com.alsavex.myportal.modules.ticketing.domain.entities

/**
 * A question the buyer answers before paying; the placeholder may be null.
 */
data class TicketingCustomField(

    val name: String,

    val required: Boolean,

    val placeholder: String?
)
