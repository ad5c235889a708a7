/*
 * Wraps the view model's first-name update as a (String) -> Unit callback that passes each edited
 * text on unchanged.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

private class ChangeFirstNameFunction(private val viewModel: EditParticipantInfoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.changeFirstName(p1)
    }
}
