/*
 * Adapts EditParticipantInfoViewModel.reload to a no-argument callback, and every invocation
 * forwards directly with nothing cached or checked in between.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.EditParticipantInfoViewModel

/**
 * Asks the view model to reload, for example after an error or on retry.
 */
internal class ReloadFunction(

    val `$viewModel`: EditParticipantInfoViewModel
) : () -> Unit {
    override operator fun invoke() =
        `$viewModel`.reload()
}
