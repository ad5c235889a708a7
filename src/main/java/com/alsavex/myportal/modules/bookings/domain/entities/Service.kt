/*
 * Describes one booked service and classifies it by comparing serviceType, ignoring case, against
 * fixed labels, with each flag recomputed on every read. All fields are nullable, and a null
 * serviceType makes every type flag false. The baggage flags also inspect the code prefix.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class Service(
    val bookingNumber: Long? = null,
    val productId: Long? = null,
    val code: String? = null,
    val name: String? = null,
    val typeDescription: String? = null,
    val serviceType: String? = null,
    val serviceLevel: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val participants: List<Participant>? = null
) {

    /**
     * Calling equals on the literal handles a null serviceType by returning false instead of
     * throwing.
     */
    val isAccommodationType: Boolean
        get() = "Accommodation".equals(serviceType, ignoreCase = true)

    val isOtherType: Boolean
        get() = "Service".equals(serviceType, ignoreCase = true)

    val isInsurance: Boolean
        get() = "Insurance".equals(serviceType, ignoreCase = true)

    val isBaggage: Boolean
        get() = "Luggage".equals(serviceType, ignoreCase = true)

    val isSkiLesson: Boolean
        get() = "SkiLesson".equals(serviceType, ignoreCase = true)

    val isSkiMaterial: Boolean
        get() = "SkiMaterial".equals(serviceType, ignoreCase = true)

    val isSkiPass: Boolean
        get() = "SkiPass".equals(serviceType, ignoreCase = true)

    val isCarRental: Boolean
        get() = "CarRental".equals(serviceType, ignoreCase = true)

    val isOnlyFlight: Boolean
        get() = "OnlyFlightRequiredService".equals(serviceType, ignoreCase = true)

    // The baggage direction is encoded in the prefix of the service code
    val isInboundBaggage: Boolean
        get() = isBaggage && code != null && code.startsWith("LUGGAGEIN")

    /**
     * Needs both the Luggage type and a LUGGAGEOUT code prefix, and a null code gives false; for
     * example, type "luggage" with code "LUGGAGEOUT1" is true.
     */
    val isOutboundBaggage: Boolean
        get() = isBaggage && code != null && code.startsWith("LUGGAGEOUT")


}
