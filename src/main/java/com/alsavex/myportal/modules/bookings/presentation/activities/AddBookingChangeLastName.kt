/*
 * Adapts changeLastName into a function value that takes a String and forwards every entered text
 * straight to the view model.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModel

class AddBookingChangeLastName(private val viewModel: AddBookingViewModel): (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.changeLastName(text)
    }
}
