/*
 * Adapts changeBookingNumber into a function value that takes a String and forwards each text
 * change unchanged to the view model.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModel

class AddBookingChangeBookingNumber(private val viewModel: AddBookingViewModel): (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.changeBookingNumber(text)
    }
}
