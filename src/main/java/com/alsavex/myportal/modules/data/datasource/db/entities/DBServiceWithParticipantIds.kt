package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Like the transfer variant but joins DBServicePassengerArticleCrossRef; the ids come from that
 * junction, so they are empty for transfer-only services.
 */
data class DBServiceWithParticipantIds(
    @Embedded val service: DBService,
    @Relation(
        parentColumn = "serviceId",
        entityColumn = "serviceId",
        associateBy = Junction(DBServicePassengerArticleCrossRef::class)
    )
    val participantIds: List<Long>,
)
