package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Joins through the bus cross-ref, not the bus-transfer one, so participants linked only to a
 * transfer never appear here.
 */
data class DBServiceBusWithParticipantIds(
	@Embedded val service: DBServiceBus,
	@Relation(
		entity = DBParticipant::class,
		parentColumn = "serviceId",
		entityColumn = "participantId",
		associateBy = Junction(
			value = DBParticipantServiceBusCrossRef::class,
			parentColumn = "serviceId",
			entityColumn = "participantId",
		)
	)
	val participantIds: List<Long>
)
