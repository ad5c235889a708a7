package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participants are joined through DBServiceParticipant by its participantId; luggage rows whose
 * flightServiceId is this serviceId are loaded with their own participant lists.
 */
data class DBServiceFlightWithParticipants(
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
    val participants: List<DBParticipantWithPhones>,

    @Relation(
        entity = DBServiceFlightLuggage::class,
        parentColumn = "serviceId",
        entityColumn = "flightServiceId",
    )
    val luggage: List<DBServiceFlightLuggageWithParticipants>
)
