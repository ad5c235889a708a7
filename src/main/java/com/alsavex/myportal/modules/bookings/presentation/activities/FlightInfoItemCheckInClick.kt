/*
 * Returns a handler that, each time it is invoked, passes the captured checkInLink to
 * onCheckInClicked.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

internal fun FlightInfoItemCheckInClick(
    onCheckInClicked: (String) -> Unit,
    checkInLink: String
): () -> Unit {
    return {
        onCheckInClicked(checkInLink)
    }
}
