/*
 * Hides the error alert by setting the shared Compose state to false, which recomposes whatever
 * reads that state.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.runtime.MutableState

class AddBookingDismissErrorAlert(
    private val showErrorAlert: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showErrorAlert.value = false
    }
}
