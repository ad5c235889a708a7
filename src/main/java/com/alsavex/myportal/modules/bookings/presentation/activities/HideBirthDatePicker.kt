/*
 * Wraps a Boolean callback in a no-argument function and keeps no state beyond that single
 * callback.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Reports false to the shown-state callback, so the birth date picker closes.
 */
internal class HideBirthDatePicker(

    val `$onBirthDatePickerShownChanged`: (Boolean) -> Unit
) : () -> Unit {
    override operator fun invoke() =
        `$onBirthDatePickerShownChanged`(false)
}
