/*
 * Event payload carrying the whole BookingDraft object rather than just its id.
 */
package com.alsavex.myportal.events

import com.alsavex.myportal.modules.selfservices.domain.entities.BookingDraft

class BookingDraftUpdated(val newBookingDraft: BookingDraft)
