/*
 * Event payload holding only the number of the booking it concerns.
 */
package com.alsavex.myportal.events

class BookingRemoved(val bookingNumber: Long)
