/*
 * Combines two callbacks into one nullable-date handler for the birth date picker, so the picker
 * always reports its visibility and only forwards a date that was actually picked.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

internal class BirthDateSelected(

    val `$onBirthDatePickerShownChanged`: (Boolean) -> Unit,
    val `$onChangeBirthDate`: (Date) -> Unit
) : (Date?) -> Unit {
    /**
     * The picker is hidden first, whether or not a date came back, so a dismissal without a choice
     * still closes it.
     */
    override operator fun invoke(date: Date?) {
        `$onBirthDatePickerShownChanged`(false)
        // A null date means no choice was made and leaves the stored birth date unchanged.
        if (date != null) `$onChangeBirthDate`(date)
    }
}
