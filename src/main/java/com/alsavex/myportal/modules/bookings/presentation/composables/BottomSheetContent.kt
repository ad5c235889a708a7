/*
 * Models the content a bottom sheet shows as a sealed type, with one case carrying a list of
 * accommodations.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation

internal sealed class BottomSheetContent {
    data class MultiAccommodation(
        val accommodations: List<Accommodation>,
    ) : BottomSheetContent()
}
