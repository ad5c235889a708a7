/*
 * Room entity that links a participant to a service within a booking; flight relations use it as a
 * junction, matching serviceId, then reading participantId.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
                            Stores cross-section between service and passenger
**/
@Entity(
    tableName = Table.BOOKING_SERVICE_PARTICIPANT,
    primaryKeys = ["bookingNumber", "serviceId", "serviceType", "participantId"]
)
/**
 * All four columns form the key, so a participant may link to the same serviceId again under
 * another bookingNumber or serviceType.
 */
data class DBServiceParticipant (
    val bookingNumber: Long,
    val serviceId: Long,
    val serviceType: String,
    var participantId: Long,
)
