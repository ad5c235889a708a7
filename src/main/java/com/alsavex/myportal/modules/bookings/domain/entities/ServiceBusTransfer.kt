/*
 * Holds one bus transfer of a booking (pickup place, time, coordinates and participants), with
 * status and type defaulting to UNKNOWN, and derives its direction from the transferDirection
 * code.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class ServiceBusTransfer (
    val bookingNumber: Long,
    val serviceType: String? = null,
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val remarks: String? = null,
    val status: Status = Status.UNKNOWN,
    val transferDirection: String? = null,
    val transferType: TransferType = TransferType.UNKNOWN,
    val pickupLocation: String? = null,
    val pickupTime: Date? = null,
    val pickupLocationLatitude: Double? = null,
    val pickupLocationLongitude: Double? = null,
    val position: Int? = null,
    val participants: List<Participant>? = null
)
{
    enum class TransferType {
        TRANSFER, PRIVATE, DIRECT, PRIORITY, UNKNOWN
    }

    enum class Status {
        CREATED, MODIFIED, CANCELED, UNKNOWN
    }

    companion object {
        // Values of transferDirection, compared case-insensitively
        const val INBOUND = "D"
        const val OUTBOUND = "A"
    }

    /**
     * A null transferDirection gives false, because Kotlin's nullable String equals returns false
     * against a non-null value; "d" counts as inbound.
     */
    val isInbound: Boolean
        get() = transferDirection.equals(INBOUND, ignoreCase = true)

    /**
     * Under the same rule, a code other than D or A makes a transfer neither inbound nor outbound.
     */
    val isOutbound: Boolean
        get() = transferDirection.equals(OUTBOUND, ignoreCase = true)
}
