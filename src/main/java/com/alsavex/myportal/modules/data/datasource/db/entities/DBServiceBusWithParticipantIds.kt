package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Joins through the service-participant link table on serviceId, loading only the participant ids.
 */
data class DBServiceBusWithParticipantIds(
	@Embedded val service: DBServiceBus,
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
