/*
 * Pairs a participant id with a previous participant id, both required non-null Longs.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.entities

data class DataUpdateBookingParticipant(
    val participantId: Long,
    val previousParticipantId: Long
)
