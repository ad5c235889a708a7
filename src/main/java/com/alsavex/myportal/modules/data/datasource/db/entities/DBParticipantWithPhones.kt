/*
 * Bundles a participant row with the phone rows Room matches to it by participantId alone, with
 * bookingNumber not compared.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Relation

data class DBParticipantWithPhones(
    @Embedded
    val participant: DBParticipant,

    @Relation(parentColumn = "participantId", entityColumn = "participantId")
    val participantPhones: List<DBParticipantPhone>
)
