/*
 * Wraps the view model's date-of-birth update as a (Date) -> Unit callback that passes each picked
 * date on unchanged.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel
import java.util.Date

private class ChangeDateOfBirthFunction(private val viewModel: EditParticipantInfoViewModel) : (Date) -> Unit {
    override fun invoke(p1: Date) {
        viewModel.changeDateOfBirth(p1)
    }
}
