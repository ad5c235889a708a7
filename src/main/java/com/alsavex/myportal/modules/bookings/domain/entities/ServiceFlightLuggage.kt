/*
 * Holds a luggage service's optional name and participants, both defaulting to null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class ServiceFlightLuggage(
    val name: String? = null,
    val participants: List<Participant>? = null
)
