/*
 * Holds one cancellation amount with an optional currency code and symbol.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.entities

data class DataBookingCancellationPrice (
    val amount: Double,
    val code: String? = null,
    val symbol: String? = null,
)
