package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participants are joined through DBServiceFlightParticipant by its participantId; luggage rows
 * with the same serviceId are loaded with their own participant lists.
 */
data class DBServiceFlightWithParticipants(
    @Embedded val service: DBServiceFlight,

    @Relation(
        parentColumn = "serviceId",
        entityColumn = "participantId",
        associateBy = Junction(
            value = DBServiceFlightParticipant::class,
            parentColumn = "serviceId",
            entityColumn = "participantId",
        )
    )
    val participants: List<DBParticipantWithPhones>,

    @Relation(
        parentColumn = "serviceId",
        entityColumn = "serviceId",
    )
    val luggage: List<DBServiceFlightLuggageWithParticipants>
)
