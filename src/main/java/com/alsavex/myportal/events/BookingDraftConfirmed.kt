/*
 * Event payload holding only the id of the booking draft concerned.
 */
package com.alsavex.myportal.events

class BookingDraftConfirmed(val bookingDraftId: String)
