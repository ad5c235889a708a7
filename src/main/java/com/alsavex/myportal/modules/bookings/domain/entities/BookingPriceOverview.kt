package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

/**
 * Totals of a booking in one currency: the total, the down payment with their due dates, and what
 * has been paid so far.
 */
data class BookingPriceOverview(
    val bookingNumber: Long,
    val code: String? = null,
    val symbol: String? = null,
    val totalAmount: Double? = null,
    val totalAmountDueDate: Date? = null,
    val downPaymentAmount: Double? = null,
    val downPaymentDueDate: Date? = null,
    val amountAlreadyPaid: Double? = null
)
