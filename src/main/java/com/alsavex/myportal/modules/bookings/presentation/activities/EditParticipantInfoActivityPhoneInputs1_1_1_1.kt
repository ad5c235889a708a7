package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Accepts a phone string and discards it, so nothing is stored.
 */
internal object EditParticipantInfoActivityPhoneInputs1_1_1_1 : (String) -> Unit {
    override operator fun invoke(it: String) = Unit
}
