/*
 * Turns a keyboard action into a request to show the departure date picker by passing true to the
 * visibility callback; the action scope it receives is not used.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.text.KeyboardActionScope

class AddBookingDepartureDateKeyboardAction (
    private val onDepartureDatePickerShownChanged: (Boolean) -> Unit,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActions: KeyboardActionScope) = onDepartureDatePickerShownChanged(true)
}
