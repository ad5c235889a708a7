/*
 * Groups the excursions for one accommodation ID, with an optional link.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

data class AccommodationExcursion(
    val accommodationId: Long,

    val link: String?,

    val excursions: List<Excursion>,
)
