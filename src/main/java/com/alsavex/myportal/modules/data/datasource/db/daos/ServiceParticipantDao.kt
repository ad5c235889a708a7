/*
 * Room access to rows linking participants to a service, where a service is named by
 * bookingNumber, serviceId and serviceType together. Reads filter on all three, but deletion works
 * per booking only.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceParticipant

@Dao
interface ServiceParticipantDao {
    @Insert
    suspend fun insert(serviceParticipant: DBServiceParticipant): Long

    @Query("SELECT * FROM DBServiceParticipant WHERE bookingNumber = :bookingNumber AND serviceId = :serviceId AND serviceType = :serviceType")
    suspend fun getServiceParticipantsByService(bookingNumber: Long, serviceId: Long, serviceType: String): List<DBServiceParticipant>

    @Query("DELETE FROM DBServiceParticipant WHERE bookingNumber = :bookingNumber")
    suspend fun deleteServiceParticipantsByBooking(bookingNumber: Long)

    /**
     * Unlike the luggage links, nothing is deleted first, so existing rows for the service are
     * kept; clearing happens per booking through deleteServiceParticipantsByBooking.
     */
    @Transaction
    suspend fun insertServiceParticipants(bookingNumber: Long, serviceId: Long, serviceType: String, participantIds: List<Long>) {
        participantIds.forEach { participantId ->
            insert(DBServiceParticipant(
                bookingNumber = bookingNumber,
                serviceId = serviceId,
                serviceType = serviceType,
                participantId = participantId
            ))
        }
    }
}
