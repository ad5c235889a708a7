package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Like the transfer variant, joining DBServiceParticipant; the ids come from that junction.
 */
data class DBServiceWithParticipantIds(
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
    val participantIds: List<Long>,
)
