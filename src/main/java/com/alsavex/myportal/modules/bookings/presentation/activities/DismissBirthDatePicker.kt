/*
 * Adapts a Boolean shown-state callback into a no-argument dismiss handler that sends false on
 * each call, whatever the picker's current state.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Reports false to the shown-state callback, closing the picker without changing the date.
 */
internal class DismissBirthDatePicker(

    val `$onBirthDatePickerShownChanged`: (Boolean) -> Unit
) : () -> Unit {
    override operator fun invoke() =
        `$onBirthDatePickerShownChanged`(false)
}
