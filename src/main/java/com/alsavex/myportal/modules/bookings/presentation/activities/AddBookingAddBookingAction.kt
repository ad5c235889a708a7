/*
 * Adapts the view model's addBooking call into a no-argument function value that can be passed as
 * a callback.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModel

class AddBookingAddBookingAction(private val viewModel: AddBookingViewModel): () -> Unit {
    override fun invoke() {
        viewModel.addBooking()
    }
}
