package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participants come from the link table: the luggage serviceId matches its luggageServiceId, and
 * its participantId is matched against participantId in the participant table.
 */
data class DBServiceFlightLuggageWithParticipants(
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
    val participants: List<DBParticipantWithPhones>,
)
