package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import com.alsavex.myportal.modules.data.datasource.db.Table

/**
 * Every column is part of the key, so a participant holds each type and number pair once but may
 * hold several numbers of one type.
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
