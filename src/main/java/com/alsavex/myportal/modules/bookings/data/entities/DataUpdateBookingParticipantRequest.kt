package com.alsavex.myportal.modules.bookings.data.entities

import java.util.Date

/**
 * Participant update as the data layer sends it; fields not allowed to change are null.
 */
data class DataUpdateBookingParticipantRequest(
    val bookingNumber: Long,
    val participantId: Long,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val dateOfBirth: Date?,
    val phones: List<DataPhoneRequest>?,
    val address: DataAddressRequest?
)
