/*
 * Passes false to the picker visibility callback, acting just like
 * AddBookingDismissDepartureDatePicker.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

class AddBookingHideDepartureDatePicker(
    private val onDepartureDatePickerShownChanged: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() = onDepartureDatePickerShownChanged(false)
}
