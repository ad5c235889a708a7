package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participant ids are read from the serviceId column of DBServiceFlightParticipant, not its
 * participantId column; luggage rows are matched on the shared serviceId.
 */
data class DBServiceFlightWithParticipantIds(
    @Embedded val service: DBServiceFlight,

    @Relation(
        parentColumn = "serviceId",
        entityColumn = "participantId",
        associateBy = Junction(
            value = DBServiceFlightParticipant::class,
            parentColumn = "serviceId",
            entityColumn = "serviceId",
        )
    )
    val participantIds: List<Long>,

    @Relation(
        parentColumn = "serviceId",
        entityColumn = "serviceId",
    )
    val luggage: List<DBServiceFlightLuggageWithParticipantIds>
)
