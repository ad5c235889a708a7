package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Does nothing when called; used where a callback is required but no action is wanted.
 */
internal object EditParticipantInfoActivityAlertErrorMessage1 : () -> Unit {
    override operator fun invoke() = Unit
}
