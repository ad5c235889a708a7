/*
 * Adapts a BookingTimelineViewModel into a plain no-argument callback, and each call triggers
 * exactly one reload with no throttling at this layer.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelineViewModel

/**
 * Callback that asks the view model to reload the timeline when the screen content requests it.
 */
private class BookingTimelineReloadAction(
    private val viewModel: BookingTimelineViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
