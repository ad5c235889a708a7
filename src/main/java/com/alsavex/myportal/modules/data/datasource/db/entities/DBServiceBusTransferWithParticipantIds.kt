package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Loads only the ids of participants linked through the service-participant link table, not full rows.
 * The list is empty when none are linked.
 */
data class DBServiceBusTransferWithParticipantIds(
	@Embedded val service: DBServiceBusTransfer,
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
	val participantIds: List<Long>
)
