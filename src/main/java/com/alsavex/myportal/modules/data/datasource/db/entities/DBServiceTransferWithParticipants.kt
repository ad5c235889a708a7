package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Loads participants by joining the cross-ref table on serviceId to participant id; an empty list
 * means no junction rows exist.
 */
data class DBServiceTransferWithParticipants(
    @Embedded val service: DBServiceTransfer,
    @Relation(
        parentColumn = "serviceId",
        entityColumn = "id",
        associateBy = Junction(DBServiceTransferPassengerArticleCrossRef::class)
    )
    val participants: List<DBParticipantWithPhones>,
)
