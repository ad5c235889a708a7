package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room resolves participantIds through the DBServiceParticipant junction, so the list holds the
 * junction's participant id values, not full participant rows.
 */
data class DBServiceTransferWithParticipantIds(
    @Embedded val service: DBServiceTransfer,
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
