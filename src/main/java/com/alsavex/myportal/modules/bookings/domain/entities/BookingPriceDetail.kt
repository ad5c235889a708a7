package com.alsavex.myportal.modules.bookings.domain.entities

/**
 * One line of a booking's price: quantity times the unit amount gives the total, each with its own
 * currency code and symbol.
 */
data class BookingPriceDetail(
    val bookingNumber: Long,
    val position: Int = 0,
    val quantity: Int? = null,
    val description: String? = null,
    val unitAmount: Double? = null,
    val unitCode: String? = null,
    val unitSymbol: String? = null,
    val totalAmount: Double? = null,
    val totalCode: String? = null,
    val totalSymbol: String? = null
)
