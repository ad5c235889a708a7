/*
 * Room access to DBServiceBusTransfer rows: insert returns the new row id, which getServiceByRowId
 * can later take, and rows are read or removed as a group by bookingNumber.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransfer

@Dao
interface ServiceBusTransferDao {
    @Insert
    suspend fun insert(service: DBServiceBusTransfer): Long

    @Query("SELECT * FROM DBServiceBusTransfer WHERE rowId = :rowId")
    suspend fun getServiceByRowId(rowId: Long): DBServiceBusTransfer?

    @Query("SELECT * FROM DBServiceBusTransfer WHERE bookingNumber = :bookingNumber")
    suspend fun getBookingBusTransfers(bookingNumber: Long): List<DBServiceBusTransfer>

    /**
     * Deletes all bus-transfer rows of the booking in one statement; an unknown number deletes
     * nothing.
     */
    @Query("DELETE FROM DBServiceBusTransfer WHERE bookingNumber = :bookingNumber")
    suspend fun deleteBookingBusTransfersByBooking(bookingNumber: Long)
}
