/*
 * Forwards the cancel-draft click to the screen params, then logs it as an analytics action.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import com.welriria.core.analytics.SundioAnalytics

private class DeleteBookingDraftAction(
    private val contentParams: SelfServiceCheckoutScreenParams
) : () -> Unit {
    override fun invoke() {
        contentParams.onCancelBookingDraftClick()
        // Tracking runs after the handler, so a handler that throws skips it.
        SundioAnalytics.trackPerformAction(
            "SelfServiceCheckoutDraftCancel",
            publicationCode = contentParams.publicationCode,
            bookingNumber = contentParams.bookingNumber
        )
    }
}
