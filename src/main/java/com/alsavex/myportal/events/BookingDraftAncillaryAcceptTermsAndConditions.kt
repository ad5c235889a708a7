/*
 * Event payload pairing an ancillary group code with whether its terms were accepted.
 */
package com.alsavex.myportal.events

class BookingDraftAncillaryAcceptTermsAndConditions(
    val ancillaryGroupCode: String,
    val accepted: Boolean
)
