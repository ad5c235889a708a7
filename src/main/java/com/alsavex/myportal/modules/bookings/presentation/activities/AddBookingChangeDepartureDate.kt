/*
 * Adapts changeDepartureDate into a function value that takes a nullable Date, passing a null date
 * through to the view model as is.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.AddBookingViewModel

import java.util.Date

class AddBookingChangeDepartureDate(private val viewModel: AddBookingViewModel): (Date?) -> Unit {
    override fun invoke(date: Date?) {
        viewModel.changeDepartureDate(date)
    }
}
