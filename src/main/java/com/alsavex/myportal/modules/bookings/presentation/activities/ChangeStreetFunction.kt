/*
 * Wraps the view model's street update as a (String) -> Unit callback that forwards each edit as
 * is.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

private class ChangeStreetFunction(private val viewModel: EditParticipantInfoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.changeStreet(p1)
    }
}
