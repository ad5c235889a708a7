/*
 * Room access to DBServiceFlight rows: insert returns the new rowId, getServiceByRowId fetches one
 * row or null, and the booking queries list or delete every flight row sharing a bookingNumber.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlight

@Dao
interface ServiceFlightDao {
    @Insert
    suspend fun insert(service: DBServiceFlight): Long

    @Query("SELECT * FROM DBServiceFlight WHERE rowId = :rowId")
    suspend fun getServiceByRowId(rowId: Long): DBServiceFlight?

    @Query("SELECT * FROM DBServiceFlight WHERE bookingNumber = :bookingNumber")
    suspend fun getBookingFlights(bookingNumber: Long): List<DBServiceFlight>

    @Query("DELETE FROM DBServiceFlight WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingFlightsByBooking(bookingNumber: Long)
}
