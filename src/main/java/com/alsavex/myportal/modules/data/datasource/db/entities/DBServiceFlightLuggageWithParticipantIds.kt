package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participant ids are reached through the link table: the luggage serviceId matches its
 * luggageServiceId, then its participantId is returned.
 */
data class DBServiceFlightLuggageWithParticipantIds(
    @Embedded val service: DBServiceFlightLuggage,
    @Relation(
        parentColumn = "serviceId",
        entityColumn = "participantId",
        associateBy = Junction(
            DBServiceFlightLuggageParticipant::class,
            parentColumn = "luggageServiceId",
            entityColumn = "participantId"
        )
    )
    val participantIds: List<Long>,
)
