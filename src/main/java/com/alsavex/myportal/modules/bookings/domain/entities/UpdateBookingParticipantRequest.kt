/*
 * Carries new details for one participant of a booking. bookingNumber and participantId pick the
 * participant, and every other field defaults to null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import java.util.Date

data class UpdateBookingParticipantRequest(
    val bookingNumber: Long,
    val participantId: Long,
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: Date? = null,
    val phones: List<PhoneRequest>? = null,
    val address: AddressRequest? = null
)
