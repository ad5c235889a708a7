/*
 * Carries one booking's cancellation terms: a free-cancellation flag, a required due date, and
 * optional cost, already-paid and to-pay amounts.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.entities

import java.util.Date

data class DataBookingCancellationConditions(
    val bookingNumber: Long,
    val isFreeCancellation: Boolean,
    val cost: DataBookingCancellationPrice? = null,
    val amountAlreadyPaid: DataBookingCancellationPrice? = null,
    val amountToPay: DataBookingCancellationPrice? = null,
    val dueDate: Date,
)
