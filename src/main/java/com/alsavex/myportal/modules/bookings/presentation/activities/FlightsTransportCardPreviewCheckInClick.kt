/*
 * No-op check-in click handler that ignores the link it receives.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private object FlightsTransportCardPreviewCheckInClick : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
