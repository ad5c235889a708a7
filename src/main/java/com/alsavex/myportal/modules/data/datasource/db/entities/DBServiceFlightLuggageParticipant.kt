package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Each link row has its own generated serviceId; luggageServiceId and participantId tie a
 * participant to a luggage service.
 */
/**
 * luggageServiceId may be null, so such rows belong to no luggage service.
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
