/*
 * No-argument callback that asks the view model to reload, for use wherever a retry action is
 * expected.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingPartialCancellationViewModel

private class ReloadAction(private val viewModel: BookingPartialCancellationViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.reload()
    }
}
