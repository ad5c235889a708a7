package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Participants come through DBServicePassengerArticleCrossRef, so a service linked only via the
 * transfer junction returns no participants here.
 */
data class DBServiceWithParticipants(
    @Embedded val service: DBService,
    @Relation(
        parentColumn = "serviceId",
        entityColumn = "id",
        associateBy = Junction(DBServicePassengerArticleCrossRef::class)
    )
    val participants: List<DBParticipantWithPhones>,
)
