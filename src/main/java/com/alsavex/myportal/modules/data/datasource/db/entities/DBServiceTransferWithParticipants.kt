package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Loads participants by joining the DBServiceParticipant table on serviceId to participant id; an empty list
 * means no junction rows exist.
 */
data class DBServiceTransferWithParticipants(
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
    val participants: List<DBParticipantWithPhones>,
)
