/*
 * Holds one bus service within a booking, where only bookingNumber is required, and tells whether
 * it runs inbound or outbound by comparing direction with two fixed labels.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class ServiceBus(
    val bookingNumber: Long,
    val productId: Long? = null,
    val code: String? = null,
    val name: String? = null,
    val typeDescription: String? = null,
    val serviceType: String? = null,
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val participants: List<Participant>? = null,
    val departureCity: String? = null,
    val departureLocation: String? = null,
    val arrivalCity: String? = null,
    val arrivalLocation: String? = null,
    val departureLocalTime: Date? = null,
    val arrivalLocalTime: Date? = null,
    val direction: String? = null,
    val isInformationAvailable: Boolean = false
) {

    /**
     * A null direction gives false, since the nullable equals matches null only to null; case is
     * ignored, so "INBOUND" and "inbound" both count as inbound.
     */
    fun isInbound() = direction.equals(INBOUND, ignoreCase = true)
    fun isOutbound() = direction.equals(OUTBOUND, ignoreCase = true)

    companion object {
        const val INBOUND = "Inbound"
        const val OUTBOUND = "Outbound"
    }

}
