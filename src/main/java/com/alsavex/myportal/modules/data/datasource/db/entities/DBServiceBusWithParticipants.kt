/*
 * Loads a bus service with every participant linked to it through the service-participant link
 * table, each with their phones.
 */
package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room resolves parentColumn serviceId against DBServiceBus, so renaming that column breaks this
 * relation.
 */
data class DBServiceBusWithParticipants(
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
	val participants: List<DBParticipantWithPhones>
)
