/*
 * Handles a date picker result by always hiding the picker first and then passing the date on.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

class AddBookingDepartureDateSelected(
    private val onDepartureDatePickerShownChanged: (Boolean) -> Unit,
    private val onChangeDepartureDate: (Date) -> Unit
) : (Date?) -> Unit {

    override fun invoke(newDate: Date?) {
        onDepartureDatePickerShownChanged(false)
        // With a null date, onChangeDepartureDate is not called at all.
        newDate?.let { onChangeDepartureDate(it) }
    }
}
