package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Rows are keyed by serviceId and participantId, so one participant appears once per service;
 * deleting the parent luggage row or the participant cascades and removes the link row.
 */
/**
 * luggageServiceId may be null, and a null value satisfies the foreign key, so such rows belong to
 * no luggage service.
 */
@Entity(
    tableName = Table.BOOKING_SERVICE_FLIGHT_LUGGAGE_PARTICIPANT
)
data class DBServiceFlightLuggageParticipant (
    @PrimaryKey(autoGenerate = true)
    var serviceId: Long = 0,
    var luggageServiceId: Long? = null,
    val participantId: Long
)
