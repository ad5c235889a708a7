/*
 * Describes a booking's cancellation terms: a free-cancellation flag, then cost, paid and
 * still-to-pay amounts, each with a code and symbol.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

/**
 * Only booking number, free flag and due date are required; amounts are nullable but default to
 * 0.00.
 */
data class BookingCancellationConditions(
  val bookingNumber: Long,
  val isFreeCancellation: Boolean,
  val costAmount: Double? = 0.00,
  val costCode: String? = null,
  val costSymbol: String? = null,
  val paidAmount: Double? = 0.00,
  val paidCode: String? = null,
  val paidSymbol: String? = null,
  val toPayAmount: Double? = 0.00,
  val toPayCode: String? = null,
  val toPaySymbol: String? = null,
  val dueDate: Date
)
