/*
 * Counterpart to HideBirthDatePicker and DismissBirthDatePicker: it wraps the same kind of Boolean
 * callback but always sends true.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Opens the birth date picker by reporting true to the shown-state callback.
 */
internal class ShowBirthDatePicker(

    val `$onBirthDatePickerShownChanged`: (Boolean) -> Unit
) : () -> Unit {
    override operator fun invoke() =
        `$onBirthDatePickerShownChanged`(true)
}
