package com.alsavex.myportal.modules.data.datasource.db.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Same service-participant link join as the id-only variant, but each linked participant comes with its
 * phones. The list is empty when none are linked.
 */
data class DBServiceBusTransferWithParticipants(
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
	val participants: List<DBParticipantWithPhones>
)
