package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Rows are keyed by serviceId and participantId, so one participant appears once per service;
 * deleting the parent luggage row or the participant cascades and removes the link row.
 */
@Entity(
    tableName = "serviceFlightLuggageParticipantRef",
    primaryKeys = ["serviceId", "participantId"],
    foreignKeys = [
        ForeignKey(
            entity = DBServiceFlightLuggage::class,
            parentColumns = ["serviceId"],
            childColumns = ["luggageServiceId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = DBParticipant::class,
            parentColumns = ["participantId"],
            childColumns = ["participantId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["luggageServiceId"]),
        Index(value = ["participantId"]),
        Index(value = ["serviceId", "participantId"], unique = true)
    ]
)
/**
 * luggageServiceId may be null, and a null value satisfies the foreign key, so such rows belong to
 * no luggage service.
 */
data class DBServiceFlightLuggageParticipant (
    var serviceId: Long = 0,
    var luggageServiceId: Long? = null,
    val participantId: Long
)
