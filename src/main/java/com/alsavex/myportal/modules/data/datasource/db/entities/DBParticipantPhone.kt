package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key includes type, so a participant holds at most one number per type. Phones are removed
 * when their participant row is deleted.
 */
@Entity(
    tableName = "participant_phone",
    primaryKeys = ["participantId", "bookingNumber", "type"],
    foreignKeys = [
        ForeignKey(
            entity = DBParticipant::class,
            parentColumns = arrayOf("participantId", "bookingNumber"),
            childColumns = arrayOf("participantId", "bookingNumber"),
            onDelete = ForeignKey.CASCADE,
        ),
    ]
)
data class DBParticipantPhone(
    val bookingNumber: Long,

    val participantId: Long,

    val type: String,

    val number: String
)
