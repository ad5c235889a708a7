/*
 * Wraps an accommodation-selection callback as a function object; invoking it forwards the chosen
 * Accommodation unchanged.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation

private class BottomSheetAccommodationSelected(private val onAccommodationSelected: (Accommodation) -> Unit) : (Accommodation) -> Unit {
    override fun invoke(accommodation: Accommodation) {
        onAccommodationSelected(accommodation)
    }
}
