/*
 * Closes the departure date picker by passing false to the visibility callback it was given.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

class AddBookingDismissDepartureDatePicker(
    private val onDepartureDatePickerShownChanged: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() = onDepartureDatePickerShownChanged(false)
}
