/*
 * Wraps the view model's house-number-addition update as a (String) -> Unit callback that forwards
 * each edit without any checking.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

private class ChangeHouseNumberAdditionFunction(private val viewModel: EditParticipantInfoViewModel) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.changeHouseNumberAddition(p1)
    }
}
