/*
 * Holds the participants of each booking, sorted by a position column that updateParticipants
 * fills in from list order.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipant

@Dao
interface ParticipantDao {

    @Query("SELECT * FROM participants WHERE bookingNumber = :bookingNumber ORDER BY position ASC")
    suspend fun getParticipantsByBookingNumber(bookingNumber: Long): List<DBParticipant>

    /**
     * This overload returns only the given participantIds and has no ORDER BY, so its rows are not
     * sorted by position.
     */
    @Query("SELECT * FROM participants WHERE bookingNumber = :bookingNumber AND participantId IN (:participantIds)")
    suspend fun getParticipantsByBookingNumber(bookingNumber: Long, participantIds: List<Long>): List<DBParticipant>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(participant: DBParticipant)

    @Query("DELETE FROM participants WHERE bookingNumber = :bookingNumber")
    suspend fun deleteParticipantsByBooking(bookingNumber: Long)

    /**
     * The delete and the reinserts run in one transaction, so a failed insert rolls back the
     * delete and the old participants stay. An empty list leaves the booking with no participants.
     */
    @Transaction
    suspend fun updateParticipants(bookingNumber: Long, participants: List<DBParticipant>) {
        deleteParticipantsByBooking(bookingNumber)
        participants.forEachIndexed { index, participant ->
            insert(participant.copy(position = index))
        }
    }
}
