/*
 * Event payload holding one draft id; as a data class, two instances with equal ids compare equal.
 */
package com.alsavex.myportal.events

data class BookingDraftExpired(val bookingDraftId: String)
