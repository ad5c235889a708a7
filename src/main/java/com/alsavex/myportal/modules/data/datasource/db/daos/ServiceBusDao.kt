/*
 * Room access to DBServiceBus rows: single insert returning the new row id, lookup of one row by
 * rowId, and read or delete of all rows sharing a bookingNumber.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBus

@Dao
interface ServiceBusDao {
    @Insert
    suspend fun insert(service: DBServiceBus): Long

    /**
     * Null when no row has this rowId.
     */
    @Query("SELECT * FROM DBServiceBus WHERE rowId = :rowId")
    suspend fun getServiceByRowId(rowId: Long): DBServiceBus?

    @Query("SELECT * FROM DBServiceBus WHERE bookingNumber = :bookingNumber")
    suspend fun getBookingBuses(bookingNumber: Long): List<DBServiceBus>

    @Query("DELETE FROM DBServiceBus WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingBusesByBooking(bookingNumber: Long)
}
