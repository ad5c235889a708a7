/*
 * Pairs an Accommodation with optional start and end dates for presentation code.
 */
package com.alsavex.myportal.modules.bookings.presentation.entities

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import java.util.Date

data class AccommodationWithDates(
    val startDate: Date?,
    val endDate: Date?,
    val accommodation: Accommodation
)
