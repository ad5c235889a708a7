/*
 * Room access to the link rows between a luggage service and participant ids.
 * updateFlightLuggageParticipants replaces a luggage service's links as a whole by deleting all of
 * them and then inserting one row per given id.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggageParticipant

@Dao
interface ServiceFlightLuggageParticipantDao {

    @Insert
    suspend fun insert(service: DBServiceFlightLuggageParticipant): Long

    @Query("SELECT * FROM DBServiceFlightLuggageParticipant WHERE luggageServiceId = :luggageServiceId")
    suspend fun getServiceFlightLuggageParticipants(luggageServiceId: Long): List<DBServiceFlightLuggageParticipant>

    @Query("DELETE FROM DBServiceFlightLuggageParticipant WHERE luggageServiceId = :luggageServiceId")
    suspend fun deleteFlightLuggageParticipantsByService(luggageServiceId: Long)

    @Transaction
    suspend fun updateFlightLuggageParticipants(luggageServiceId: Long, participantIds: List<Long>) {
        deleteFlightLuggageParticipantsByService(luggageServiceId)
        // One row per id; an empty list leaves the luggage service with no participant links after
        // the delete above.
        participantIds.forEach { participantId ->
            insert(DBServiceFlightLuggageParticipant(
                luggageServiceId = luggageServiceId,
                participantId = participantId
            ))
        }
    }
}
