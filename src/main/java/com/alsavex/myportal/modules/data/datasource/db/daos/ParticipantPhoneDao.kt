/*
 * Stores phone numbers per participant within a booking. updateParticipantPhones replaces one
 * participant's set of phones, while deleteParticipantPhonesByBookingNumber clears the phones of
 * every participant in a booking at once.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantPhone

@Dao
interface ParticipantPhoneDao {

    @Query("SELECT * FROM participant_phones WHERE bookingNumber = :bookingNumber AND participantId = :participantId")
    suspend fun getParticipantPhones(bookingNumber: Long, participantId: Long): List<DBParticipantPhone>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(participantPhone: DBParticipantPhone)

    @Query("DELETE FROM participant_phones WHERE bookingNumber = :bookingNumber AND participantId = :participantId")
    suspend fun deleteParticipantPhonesByParticipantId(bookingNumber: Long, participantId: Long)

    @Query("DELETE FROM participant_phones WHERE bookingNumber = :bookingNumber")
    suspend fun deleteParticipantPhonesByBookingNumber(bookingNumber: Long)

    /**
     * The delete and the inserts run as one transaction, so if an insert fails, neither the delete
     * nor any insert takes effect.
     */
    @Transaction
    suspend fun updateParticipantPhones(bookingNumber: Long, participantId: Long, participantPhones: List<DBParticipantPhone>) {
        // Only this participant's phones are deleted; other participants in the booking keep
        // theirs. Input with types A, A, B, all with number 123, stores two rows, keeping the
        // first A.
        deleteParticipantPhonesByParticipantId(bookingNumber, participantId)
        // Phones with the same type and number are stored only once
        participantPhones.distinctBy { "${it.type} ${it.number}" }.forEach { insert(it) }
    }
}
