@file:JvmName("AccommodationExcursionKt")

package com.alsavex.myportal.modules.bookings.domain.entities

/** Obtains the first element that matches the given [accommodationId], or null if none could be found */
fun List<AccommodationExcursion>.firstOrNullByAccommodation(
    accommodationId: Long
): AccommodationExcursion? {
    // When several entries share an accommodationId, only the earliest in list order is returned.
    return this.firstOrNull { it.accommodationId == accommodationId }
}
