package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participants come through the DBServiceParticipant junction.
 */
data class DBServiceWithParticipants(
    @Embedded val service: DBService,
    @Relation(
        entity = DBParticipant::class,
        parentColumn = "serviceId",
        entityColumn = "participantId",
        associateBy = Junction(
            value = DBServiceParticipant::class,
            parentColumn = "serviceId",
            entityColumn = "participantId",
        )
    )
    val participants: List<DBParticipantWithPhones>,
)
