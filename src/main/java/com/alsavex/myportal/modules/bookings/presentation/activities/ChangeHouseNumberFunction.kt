/*
 * Wraps the view model's house-number update as a (String) -> Unit callback that forwards each
 * edited text unchanged.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

private class ChangeHouseNumberFunction(private val viewModel: EditParticipantInfoViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.changeHouseNumber(p1)
    }
}
