/*
 * Adapts EditParticipantInfoViewModel.changePostalCode into a string callback, and the text is
 * handed over untouched, with no trimming or format check at this layer.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

/**
 * Hands each postal code edit to the view model, which owns the field's state.
 */
internal class ChangePostalCodeFunction(

    val `$viewModel`: EditParticipantInfoViewModel
) : (String) -> Unit {
    override operator fun invoke(postalCode: String) =
        `$viewModel`.changePostalCode(postalCode)
}
