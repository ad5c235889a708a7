/*
 * Room access to DBService rows, each tied to a booking through bookingNumber; rows are inserted
 * one at a time, found singly by rowId, and read or deleted per booking.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBService

@Dao
interface ServiceDao {
    @Insert
    suspend fun insert(service: DBService): Long

    @Query("SELECT * FROM DBService WHERE rowId = :rowId")
    suspend fun getServiceByRowId(rowId: Long): DBService?

    @Query("SELECT * FROM DBService WHERE bookingNumber = :bookingNumber")
    suspend fun getBookingServices(bookingNumber: Long): List<DBService>

    @Query("DELETE FROM DBService WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingServicesByBooking(bookingNumber: Long)
}
