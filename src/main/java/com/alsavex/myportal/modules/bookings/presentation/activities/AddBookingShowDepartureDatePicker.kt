/*
 * Passes true to the picker visibility callback, asking for the departure date picker.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

class AddBookingShowDepartureDatePicker(
    private val onDepartureDatePickerShownChanged: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() = onDepartureDatePickerShownChanged(true)
}
