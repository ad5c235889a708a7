/*
 * Adapts EditParticipantInfoViewModel.changeCity into a string callback, forwarding every text
 * exactly as received, with no trimming here.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

/**
 * Hands each city edit to the view model, which owns the field's state.
 */
internal class ChangeCityFunction(

    val `$viewModel`: EditParticipantInfoViewModel
) : (String) -> Unit {
    override operator fun invoke(city: String) =
        `$viewModel`.changeCity(city)
}
