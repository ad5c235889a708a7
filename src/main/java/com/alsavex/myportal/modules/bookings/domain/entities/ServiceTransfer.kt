/*
 * Describes one transfer service within a booking. Only bookingNumber is required, and every other
 * field defaults to null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class ServiceTransfer(
    val bookingNumber: Long,
    val transferType: TransferType? = null,
    val code: String? = null,
    val name: String? = null,
    val typeDescription: String? = null,
    val serviceType: String? = null,
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val productId: Long? = null,
    val position: Int? = null,
    val participants: List<Participant>? = null
) {
    /**
     * NO_TRANSFER is its own value, so an explicit "no transfer" differs from a null transferType.
     */
    enum class TransferType { NORMAL, PRIVATE, NO_TRANSFER }
}
