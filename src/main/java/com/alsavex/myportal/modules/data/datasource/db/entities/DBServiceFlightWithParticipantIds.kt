package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participant ids are read from the participantId column of DBServiceParticipant; luggage rows are
 * matched on their flightServiceId.
 */
data class DBServiceFlightWithParticipantIds(
    @Embedded val service: DBServiceFlight,

    @Relation(
        parentColumn = "serviceId",
        entityColumn = "participantId",
        associateBy = Junction(
            value = DBServiceParticipant::class,
            parentColumn = "serviceId",
            entityColumn = "participantId",
        )
    )
    val participantIds: List<Long>,

    @Relation(
        entity = DBServiceFlightLuggage::class,
        parentColumn = "serviceId",
        entityColumn = "flightServiceId",
    )
    val luggage: List<DBServiceFlightLuggageWithParticipantIds>
)
