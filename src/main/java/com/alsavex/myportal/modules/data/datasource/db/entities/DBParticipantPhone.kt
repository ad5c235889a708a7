package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * The key includes type, so a participant holds at most one number per type. Phones are removed
 * when their participant row is deleted.
 */
@Entity(
    tableName = Table.BOOKING_PARTICIPANT_PHONES,
    primaryKeys = ["bookingNumber", "participantId", "type", "number"]
)
data class DBParticipantPhone(
    val bookingNumber: Long,

    val participantId: Long,

    val type: String,

    val number: String
)
