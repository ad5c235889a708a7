/*
 * Receives the ActivityResult of the payment methods screen. Only RESULT_OK with a true payment
 * flag extra reloads the timeline view model in the background and notifies the activity.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import android.app.Activity.RESULT_OK

import androidx.activity.result.ActivityResult

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelineViewModel

/**
 * Handles the payment methods screen result; only a successful result carrying the payment flag
 * triggers anything.
 */
private class BookingTimelinePaymentsResultHandler(
    private val viewModel: BookingTimelineViewModel,
    private val activity: BookingTimelineActivity,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // A missing intent or a missing extra both count as no payment, since the extra
            // defaults to false.
            if (data != null && data.getBooleanExtra("RESULT_EXTRA_PAYMENT_METHODS_PAYMENT_RESULT", false)) {
                // Reload runs before the activity is told, so the refreshed timeline can appear
                // after the payment result is reported.
                viewModel.forceReloadInBackground()
                // The activity is only ever told true from here, and a cancelled, failed or
                // flagless result produces no call at all.
                activity.onBookingPaymentResult(true)
            }
        }
    }
}
