/*
 * Exposes EditParticipantInfoViewModel.changePhone as an (Int, String) callback, the same shape
 * that ChangePhoneRowFunction binds a fixed row index onto.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

/**
 * Passes the phone row index and its new text through unchanged to the view model.
 */
internal class ChangePhoneFunction(

    val `$viewModel`: EditParticipantInfoViewModel
) : (Int, String) -> Unit {
    override operator fun invoke(index: Int, phone: String) =
        `$viewModel`.changePhone(index, phone)
}
