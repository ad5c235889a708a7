package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room resolves participantIds through the junction's serviceId column, so the list holds the
 * junction's participant id values, not full participant rows.
 */
data class DBServiceTransferWithParticipantIds(
    @Embedded val service: DBServiceTransfer,
    @Relation(
        parentColumn = "serviceId",
        entityColumn = "serviceId",
        associateBy = Junction(DBServiceTransferPassengerArticleCrossRef::class)
    )
    val participantIds: List<Long>,
)
